/*
 * Concrete BaseSocketController for a given path; all client and request setup happens in the base
 * constructor.
 */
package app.socket.controller;

import androidx.lifecycle.MutableLiveData;

/**
 * 默认socket
 */
public class DefaultSocketController extends BaseSocketController {
   public DefaultSocketController(String path, MutableLiveData<Boolean> state) {
      super(path);
   }
}
