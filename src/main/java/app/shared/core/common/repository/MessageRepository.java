package app.shared.core.common.repository;

import io.reactivex.disposables.Disposable;

/**
 * The main screen's messages; disposable is the running request, ended with the screen.
 */
public class MessageRepository {
    public Disposable disposable;
}
