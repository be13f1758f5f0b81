// Stand-in for a library internal: the phone-number library's number pattern description.
package phone;

public class NumberDescription {
    public String pattern = "";
}
