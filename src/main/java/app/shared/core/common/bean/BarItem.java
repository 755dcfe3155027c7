package app.shared.core.common.bean;

/**
 * A home component's entry and its apps; the shared view model only names its type.
 */
public class BarItem {
}
