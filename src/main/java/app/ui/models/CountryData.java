package app.ui.models;

/**
 * A location of the server list: its country code, and whether only premium users may use it.
 */
public class CountryData {
    /**
     * Gson also fills these fields when MainActivity reads a chosen location back from the server
     * list.
     */
    public final String country;
    public final boolean premium;

    public CountryData(String country, boolean premium) {
        this.country = country;
        this.premium = premium;
    }

    public String getCountry() {
        return country;
    }

    public boolean isPremium() {
        return premium;
    }
}
