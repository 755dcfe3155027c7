package app.shared.core.common.repository;

/**
 * The main screen's repository: the menu's.
 */
public class MainRepository extends MenuRepository {
}
