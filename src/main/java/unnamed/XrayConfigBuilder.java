/*
 * Builds a proxy-core JSON configuration string from pairs of ItemInfo and ServerCredentials. The
 * configuration has a local SOCKS inbound with password auth, one outbound per server, fixed
 * direct, fragment and DNS outbounds, and ordered routing rules. With more than one proxy outbound
 * it also gets a least-load balancer and a burst probe. buildConfig calls appendOutbound once per
 * server, and again per matching server in DPI bypass mode, sharing a counter and a cost array
 * with it so that tags stay unique and costs point at real tags. JSON errors are rethrown
 * unchecked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class XrayConfigBuilder {
    public static final String buildDefaultConfig(List items, ProxyConfig proxy) {
        List empty = CollectionsKt.emptyList();
        // Default routing has no custom domains or IPs, leaves the built-in direct list off,
        // disables DPI bypass, and uses the "cloudflare" DNS key.
        return buildConfig(items, proxy, new RoutingRules(false, empty, empty, empty), false, "cloudflare");
    }

    public static final String buildConfig(List items, ProxyConfig proxy, RoutingRules routing, boolean dpiBypassMode, String dnsProvider) {
        try {
            final List directDomains = routing.directDomains;
            final Iterable extraDomains = routing.extraDomains;
            Collection directIps = routing.directIps;
            // An empty list is rejected up front because mainTag below reads items.get(0).
            if (items.isEmpty()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JSONArray outbounds = new JSONArray();
            JSONArray burstCosts = new JSONArray();
            // Counts every outbound appendOutbound adds; for example, two servers plus one DPI
            // variant leave it at 3, with tags ending -0, -1 and -2.
            Ref.IntRef tick = new Ref.IntRef();
            for (Iterator it = items.iterator(); it.hasNext(); ) {
                Object next = it.next();
                XrayConfigBuilder.appendOutbound(tick, outbounds, burstCosts, (ItemInfo) ((kotlin.Pair) next).getFirst(), (ServerCredentials) ((kotlin.Pair) next).getSecond(), false);
            }
            List variantItems = CollectionsKt.emptyList();
            // Bypass mode adds a second outbound only for servers whose protocol is reality,
            // trojan or cdn; these variants dial through the frag outbound.
            if (dpiBypassMode) {
                Collection matching = new ArrayList();
                Iterator itemIterator = items.iterator();
                while (itemIterator.hasNext()) {
                    Object element = itemIterator.next();
                    kotlin.Pair spec = (kotlin.Pair) element;
                    if (SetFactory.setOfAll(new String[]{"reality", "trojan", "cdn"}).contains(((ServerCredentials) spec.getSecond()).protocol)) {
                        matching.add(element);
                    }
                }
                variantItems = (List) matching;
            }
            Iterator variantIterator = variantItems.iterator();
            while (variantIterator.hasNext()) {
                kotlin.Pair spec = (kotlin.Pair) variantIterator.next();
                XrayConfigBuilder.appendOutbound(tick, outbounds, burstCosts, (ItemInfo) spec.getFirst(), (ServerCredentials) spec.getSecond(), true);
            }
            // The fixed outbounds follow the proxies; frag exists only when variants do, because
            // their sockopt points at it, and it splits the TLS hello into 60-160 byte pieces 5-15
            // apart.
            outbounds.put(new JSONObject().put("tag", "direct").put("protocol", "freedom"));
            if (!variantItems.isEmpty()) {
                outbounds.put(new JSONObject().put("tag", "frag").put("protocol", "freedom").put("settings", new JSONObject().put("fragment", new JSONObject().put("packets", "tlshello").put("length", "60-160").put("interval", "5-15"))));
            }
            outbounds.put(new JSONObject().put("tag", "dns-out").put("protocol", "dns"));
            // Rebuilds the tag of the first non-variant outbound, which always gets counter 0; for
            // example, id 7 with protocol ss gives "p-7-ss-0".
            final String mainTag = "p-" + ((ItemInfo) ((kotlin.Pair) items.get(0)).getFirst()).id + "-" + ((ServerCredentials) ((kotlin.Pair) items.get(0)).getSecond()).protocol + "-0";
            // Variants count too, so a single reality server in bypass mode gives 2 outbounds and
            // switches routing to the balancer.
            boolean multi = tick.element > 1;
            // DNS queries on UDP 53 go to dns-out and private ranges go direct; these two rules
            // come before every domain, IP and catch-all rule.
            JSONArray rules = new JSONArray().put(new JSONObject().put("type", "field").put("port", "53").put("network", "udp").put("outboundTag", "dns-out")).put(new JSONObject().put("type", "field").put("ip", new JSONArray(XrayConfigBuilder.PRIVATE_NETWORKS)).put("outboundTag", "direct"));
            if (!directDomains.isEmpty()) {
                Collection normalized = new ArrayList(CollectionsKt.collectionSizeOrDefault(directDomains, 10));
                Iterator domainIterator = directDomains.iterator();
                while (domainIterator.hasNext()) {
                    normalized.add(XrayConfigBuilder.normalizeDomain((String) domainIterator.next()));
                }
                // Entries of directDomains are routed to the proxy (the balancer or mainTag), not
                // to the direct outbound.
                JSONObject domainRule = new JSONObject().put("type", "field").put("domain", new JSONArray((List) normalized)).put(multi ? "balancerTag" : "outboundTag", multi ? "auto" : mainTag);
                Intrinsics.checkNotNullExpressionValue(domainRule, "put(...)");
                rules.put(domainRule);
            }
            Collection normalizedExtra = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraDomains, 10));
            for (String domain : (Iterable<String>) extraDomains) {
                normalizedExtra.add(XrayConfigBuilder.normalizeDomain(domain));
            }
            List extraList = (List) normalizedExtra;
            // Routed direct: extraDomains, plus the built-in list only when useDefaultDirect is
            // set; if both are empty, no rule is added.
            Iterable elements = routing.useDefaultDirect ? XrayConfigBuilder.DIRECT_DOMAINS : EmptyList.INSTANCE;
            List domains = CollectionsKt.plus(extraList, elements);
            if (!domains.isEmpty()) {
                rules.put(new JSONObject().put("type", "field").put("domain", new JSONArray((Collection) domains)).put("outboundTag", "direct"));
            }
            if (!directIps.isEmpty()) {
                rules.put(new JSONObject().put("type", "field").put("ip", new JSONArray(directIps)).put("outboundTag", "direct"));
            }
            // The catch-all rule comes last, so TCP and UDP traffic matched by nothing earlier
            // goes to the balancer or to mainTag.
            JSONObject catchAllRule = new JSONObject().put("type", "field").put("network", "tcp,udp");
            Intrinsics.checkNotNullExpressionValue(catchAllRule, "put(...)");
            JSONObject catchAllTarget = catchAllRule.put(multi ? "balancerTag" : "outboundTag", multi ? "auto" : mainTag);
            Intrinsics.checkNotNullExpressionValue(catchAllTarget, "put(...)");
            rules.put(catchAllTarget);
            JSONObject routingConfig = new JSONObject().put("domainStrategy", "AsIs").put("rules", rules);
            // The inbound listens only on loopback at proxy.port, checks proxy's user and
            // password, accepts UDP, and sniffs http, tls and quic with routeOnly, so sniffed
            // names steer routing only.
            JSONObject config = new JSONObject().put("log", new JSONObject().put("loglevel", "warning")).put("dns", new JSONObject().put("servers", XrayConfigBuilder.dnsServers(dnsProvider))).put("inbounds", new JSONArray().put(new JSONObject().put("tag", "in").put("listen", "127.0.0.1").put("port", proxy.port).put("protocol", "socks").put("settings", new JSONObject().put("udp", true).put("auth", "password").put("accounts", new JSONArray().put(new JSONObject().put("user", proxy.username).put("pass", proxy.password)))).put("sniffing", new JSONObject().put("enabled", true).put("destOverride", new JSONArray().put("http").put("tls").put("quic")).put("routeOnly", true)))).put("outbounds", outbounds).put("routing", routingConfig);
            if (multi) {
                // The "p-" selector matches every proxy outbound, variants included; leastLoad
                // weighs them with burstCosts and falls back to mainTag.
                routingConfig.put("balancers", new JSONArray().put(new JSONObject().put("tag", "auto").put("selector", new JSONArray().put("p-")).put("fallbackTag", mainTag).put("strategy", new JSONObject().put("type", "leastLoad").put("settings", new JSONObject().put("costs", burstCosts).put("tolerance", 0.1d).put("maxRTT", "3s")))));
                // Probes the same "p-" outbounds once a minute with 2 samples and a 5 s timeout;
                // the balancer reads its measurements.
                config.put("burstObservatory", new JSONObject().put("subjectSelector", new JSONArray().put("p-")).put("pingConfig", new JSONObject().put("destination", "https://www.gstatic.com/generate_204").put("interval", "1m").put("sampling", 2).put("timeout", "5s")));
            }
            String compactJson = config.toString();
            Intrinsics.checkNotNullExpressionValue(compactJson, "toString(...)");
            return compactJson;
        } catch (JSONException e) {
            // The throw keeps the compiler satisfied; sneakyThrow always throws the JSONException
            // itself.
            throw sneakyThrow(e);
        }
    }

    /**
     * Appends one outbound for a server and, unless its cost works out to exactly 1.0, a matching
     * entry in burstCosts. The counter is advanced on every call.
     */
    public static final void appendOutbound(Ref.IntRef tick, JSONArray outbounds, JSONArray burstCosts, ItemInfo item, ServerCredentials server, boolean variant) throws JSONException {
        final String proto = server.protocol;
        // Post-increment gives the next outbound a new number; for example, id 3, reality,
        // variant, counter 2 gives "p-3-realityf-2" and leaves 3.
        final String tag = "p-" + item.id + "-" + proto + (variant ? "f" : "") + "-" + tick.element++;
        JSONObject main = new JSONObject().put("tag", tag);
        final String host;
        final String id = server.secret;
        final int port = server.port;
        final String sni = server.serverName;
        final String path = server.path;
        host = server.host;
        // socks and reserve both become a plain socks outbound without credentials or stream
        // settings.
        if (proto.equals("socks") || proto.equals("reserve")) {
            main.put("protocol", "socks").put("settings", new JSONObject().put("servers", new JSONArray().put(new JSONObject().put("address", host).put("port", port))));
        } else {
            switch (proto) {
                case "trojan":
                    main.put("protocol", "trojan").put("settings", new JSONObject().put("servers", new JSONArray().put(new JSONObject().put("address", host).put("port", port).put("password", id))));
                    break;
                case "hy2":
                    main.put("protocol", "hysteria").put("settings", new JSONObject().put("version", 2).put("address", host).put("port", port));
                    break;
                case "ss":
                    main.put("protocol", "shadowsocks").put("settings", new JSONObject().put("servers", new JSONArray().put(new JSONObject().put("address", host).put("port", port).put("method", server.method).put("password", server.password).put("uot", true))));
                    break;
                // Every other protocol, including reality, xhttp and cdn, becomes vless with the
                // secret as user id; only reality adds the vision flow.
                default:
                    JSONObject user = new JSONObject().put("id", id).put("encryption", "none");
                    if (proto.equals("reality")) {
                        user.put("flow", "xtls-rprx-vision");
                    }
                    main.put("protocol", "vless").put("settings", new JSONObject().put("vnext", new JSONArray().put(new JSONObject().put("address", host).put("port", port).put("users", new JSONArray().put(user)))));
                    break;
            }
            JSONObject streamSettings;
            switch (proto) {
                case "trojan":
                case "reality":
                    streamSettings = new JSONObject().put("network", "tcp").put("security", "reality").put("realitySettings", XrayConfigBuilder.realitySettings(server));
                    Intrinsics.checkNotNullExpressionValue(streamSettings, "put(...)");
                    break;
                case "xhttp":
                    streamSettings = new JSONObject().put("network", "xhttp").put("security", "reality").put("realitySettings", XrayConfigBuilder.realitySettings(server)).put("xhttpSettings", new JSONObject().put("path", path).put("mode", "auto"));
                    Intrinsics.checkNotNullExpressionValue(streamSettings, "put(...)");
                    break;
                case "hy2":
                    streamSettings = new JSONObject().put("network", "hysteria").put("hysteriaSettings", new JSONObject().put("version", 2).put("auth", id)).put("security", "tls").put("tlsSettings", new JSONObject().put("serverName", sni).put("alpn", new JSONArray().put("h3")).put("pinnedPeerCertSha256", server.pinnedCertSha256));
                    Intrinsics.checkNotNullExpressionValue(streamSettings, "put(...)");
                    break;
                case "ss":
                    streamSettings = new JSONObject().put("network", "tcp");
                    Intrinsics.checkNotNullExpressionValue(streamSettings, "put(...)");
                    break;
                default:
                    // Remaining protocols use TLS with the server name and fingerprint, and
                    // transport picks the network; an unknown transport falls back to ws.
                    streamSettings = new JSONObject().put("security", "tls").put("tlsSettings", new JSONObject().put("serverName", sni).put("fingerprint", server.fingerprint));
                    switch (server.transport) {
                        case "xhttp":
                            streamSettings.put("network", "xhttp").put("xhttpSettings", new JSONObject().put("path", path).put("host", sni).put("mode", "auto"));
                            break;
                        case "grpc":
                            // The service name is the part of the path after the first '/', or the
                            // whole path when there is none: "/api" gives "api", and "svc" stays
                            // "svc".
                            streamSettings.put("network", "grpc").put("grpcSettings", new JSONObject().put("serviceName", StringsKt.substringAfter(path, '/', path)));
                            break;
                        case "httpupgrade":
                            streamSettings.put("network", "httpupgrade").put("httpupgradeSettings", new JSONObject().put("path", path).put("host", sni));
                            break;
                        default:
                            streamSettings.put("network", "ws").put("wsSettings", new JSONObject().put("path", path).put("host", sni));
                            break;
                    }
                    Intrinsics.checkNotNull(streamSettings);
                    break;
            }
            if (variant) {
                // Variants route their connection through the frag outbound defined in
                // buildConfig.
                streamSettings.put("sockopt", new JSONObject().put("dialerProxy", "frag"));
            }
            main.put("streamSettings", streamSettings);
        }
        outbounds.put(main);
        double base;
        // Cost base: variants 6; otherwise trojan 4, ss 5, hy2 3, xhttp 2.5, reality 1, and any
        // other protocol 9.
        if (variant) {
            base = 6.0d;
        } else {
            switch (proto) {
                case "trojan":
                    base = 4.0d;
                    break;
                case "ss":
                    base = 5.0d;
                    break;
                case "hy2":
                    base = 3.0d;
                    break;
                case "xhttp":
                    base = 2.5d;
                    break;
                case "reality":
                    base = 1.0d;
                    break;
                default:
                    base = 9.0d;
                    break;
            }
        }
        // Load raises the cost in proportion to its percentage: base 4 with load 50 gives 4 × 1.5
        // = 6.0.
        double cost = base * (1 + (item.load / 100.0d));
        // Only reality at load 0 lands on exactly 1.0 here; no cost entry is written for it.
        if (cost == 1.0d) {
            return;
        }
        burstCosts.put(new JSONObject().put("match", tag).put("value", cost));
    }

    /**
     * Shared by the trojan, reality and xhttp stream settings, so the reality fields come from the
     * server's credentials in all three.
     */
    public static final JSONObject realitySettings(ServerCredentials server) throws JSONException {
        JSONObject settings = new JSONObject().put("serverName", server.serverName).put("fingerprint", server.fingerprint).put("publicKey", server.publicKey).put("shortId", server.shortId);
        return settings;
    }

    public static final String normalizeDomain(String raw) {
        // Trims and lowercases with Locale.ROOT so that results do not depend on the device
        // locale.
        String lowerCase = StringsKt.trim(raw).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Anything containing ':' is taken as already prefixed (regexp:, domain: and so on) and
        // returned unchanged.
        if (StringsKt.contains(lowerCase, ':', false)) {
            return lowerCase;
        }
        // Strips "*." and then one leading "." before adding the prefix; for example, "
        // *.Example.COM " becomes "domain:example.com".
        return "domain:" + StringsKt.removePrefix(StringsKt.removePrefix(lowerCase, "*."), ".");
    }

    // DNS-over-HTTPS endpoint first (not for yandex), then the plain server address.
    private static JSONArray dnsServers(String dnsProvider) {
        JSONArray servers = new JSONArray();
        String address = DnsProviders.ADDRESSES.get(dnsProvider);
        if (address == null) {
            // An unknown provider key falls back to this address, and the list then holds its
            // DNS-over-HTTPS form followed by the address itself.
            address = "1.1.1.1";
        }
        if (!dnsProvider.equals("yandex")) {
            servers.put("https://" + address + "/dns-query");
        }
        servers.put(address);
        return servers;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sent direct by the second routing rule: IPv4 private, loopback, link-local and shared
     * address ranges, plus IPv6 unique-local, link-local and loopback.
     */
    public static final List PRIVATE_NETWORKS = CollectionsKt.listOf(new String[]{"10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16", "127.0.0.0/8", "169.254.0.0/16", "100.64.0.0/10", "fc00::/7", "fe80::/10", "::1/128"});
    /**
     * Used only when useDefaultDirect is set; the entries already carry regexp: or domain:
     * prefixes and are added without normalisation.
     */
    public static final List DIRECT_DOMAINS = CollectionsKt.listOf(new String[]{"regexp:\\.ru$", "regexp:\\.su$", "regexp:\\.xn--p1ai$", "regexp:\\.xn--p1acf$", "regexp:\\.moscow$", "regexp:\\.tatar$", "domain:yandex.net", "domain:yandex.com", "domain:yastatic.net", "domain:ya.cc", "domain:vk.com", "domain:vk.me", "domain:userapi.com", "domain:vkuser.net", "domain:mycdn.me", "domain:ok.me", "domain:mail.ru", "domain:max.ru", "domain:oneme.ru", "domain:tinkoff.ru", "domain:tbank.ru", "domain:sber.ru", "domain:sberbank.com", "domain:gosuslugi.ru", "domain:wildberries.ru", "domain:wb.ru", "domain:wbstatic.net", "domain:ozon.ru", "domain:ozone.ru", "domain:avito.st", "domain:2gis.com", "domain:kinopoisk.ru", "domain:rutube.ru"});
}
