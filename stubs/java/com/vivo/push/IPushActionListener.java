// Stand-in for the vivo push SDK (com.vivo.push), which no registry here serves: only the members this app calls.
package com.vivo.push;

/** Told the state a push switch left the client in: 0 when it worked. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
