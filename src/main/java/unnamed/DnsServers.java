package unnamed;

// PLACEHOLDER (app)
public class DnsServers {
}
