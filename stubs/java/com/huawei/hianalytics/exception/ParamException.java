// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.exception;

/** A call's arguments do not fit together (for example a reflective call's types and values). */
public class ParamException extends Exception {
    public ParamException(String message) {
        super(message);
    }
}
