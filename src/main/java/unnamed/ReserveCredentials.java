package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

// Access to the reserve channel: the TURN server and its long-term credentials, the peer behind it and the 64-hex tunnel key.
public final class ReserveCredentials {
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String peerAddress;
    public final int peerPort;
    public final String tunnelKey;

    public ReserveCredentials(String host, int port, String username, String password, String peerAddress, int peerPort, String tunnelKey) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.peerAddress = peerAddress;
        this.peerPort = peerPort;
        this.tunnelKey = tunnelKey;
    }

    public static ReserveCredentials fromJson(JSONObject o) throws JSONException {
        return new ReserveCredentials(o.getString("host"), o.getInt("port"), o.getString("username"), o.getString("password"),
                o.getString("peerAddress"), o.getInt("peerPort"), o.getString("tunnelKey"));
    }
}
