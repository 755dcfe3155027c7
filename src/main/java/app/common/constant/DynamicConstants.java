package app.common.constant;

/**
 * Values the app learns while it runs: the city the user picked and the payment socket's last
 * answer (a JSON text for the page).
 */
public class DynamicConstants {
    public static String cityName = "";
    public static String cityCode = "";
    public static String paymentSocketData = "";
}
