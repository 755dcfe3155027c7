package app.shared.core.common.bean;

/**
 * An app entry of a menu or a home component; the payment code only names its type.
 */
public class ToolbarAction {
}
