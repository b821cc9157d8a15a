/*
 * Carries a price string and an int position, set once by the constructor and read through
 * getters; nothing changes them afterwards.
 */
package selsalor.com.weilaistore.event;

public class HomePriceEvent {

    private String price;
    private int position;

    public HomePriceEvent(String price, int position) {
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
