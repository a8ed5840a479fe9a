package unnamed;

// PLACEHOLDER (app)
public class DnsProviders {
}
