/*
 * Holds a price string and an int position, fixed at construction and exposed by getters only; it
 * has the same shape as HomePriceEvent.
 */
package selsalor.com.weilaistore.event;

public class MarketPriceEvent {

    private String price;
    private int position;

    public MarketPriceEvent(String price, int position) {
        this.price = price;
        this.position = position;
    }

    public String getPrice() {
        return price;
    }

    public int getPosition() {
        return position;
    }
}
