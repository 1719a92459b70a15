package app.ui.api;

/**
 * The IP lookup service's answer: {"ip":"..."}.
 */
public class IpInfo {
    /**
     * Gson fills this from "ip"; it stays null when the answer has no such field.
     */
    public String ip;

    public String getIp() {
        return ip;
    }
}
