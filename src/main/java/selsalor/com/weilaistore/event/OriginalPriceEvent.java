/*
 * Pairs a price string with an int position, fixed by the constructor; only its type tells it
 * apart from the other price events.
 */
package selsalor.com.weilaistore.event;

public class OriginalPriceEvent {

    private String price;
    private int position;

    public OriginalPriceEvent(String price, int position) {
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
