package app.shared.core.common.repository;

/**
 * The main screen's configuration.
 */
public class ConfigRepository {
}
