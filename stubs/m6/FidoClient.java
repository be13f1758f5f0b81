// Stand-in for the FIDO2 API client (a library internal name).
package m6;

public class FidoClient {
}
