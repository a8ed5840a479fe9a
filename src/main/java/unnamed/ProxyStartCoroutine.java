/*
 * A two-argument suspend block whose variant picks one of four bodies. Variant 0 opens the relay
 * tunnel from ReserveCredentials and returns a local listening port. Variant 1 runs a PendingTask,
 * variant 2 creates a text classification session, and any other variant saves a string state
 * under the "tab" preference. invoke builds a fresh copy through create, bound to the given
 * completion, and runs invokeSuspend on it. Variants 0 and 2 return that result; 1 and 3 return
 * Unit. payload is cast according to variant, so a mismatched payload fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class ProxyStartCoroutine extends SuspendBlock implements ComposableSlot {
    // selects which suspend body runs
    public final int variant;
    /**
     * Runtime type must match variant: 0 ReserveCredentials, 1 PendingTask, 2
     * TextClassifierHolder, any other MutableStateValue.
     */
    public final Object payload;

    public ProxyStartCoroutine(Object payload, ContinuationRef completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        ScopeRef scope = (ScopeRef) scopeArg;
        ContinuationRef completion = (ContinuationRef) completionArg;
        switch (this.variant) {
            case 0:
                return ((ProxyStartCoroutine) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                ProxyStartCoroutine coroutine = (ProxyStartCoroutine) create(completion, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((ProxyStartCoroutine) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
            default: {
                ProxyStartCoroutine coroutine = (ProxyStartCoroutine) create(completion, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final ContinuationRef create(ContinuationRef completion, Object value) {
        switch (this.variant) {
            case 0:
                return new ProxyStartCoroutine((ReserveCredentials) this.payload, completion, 0);
            case 1:
                return new ProxyStartCoroutine((PendingTask) this.payload, completion, 1);
            case 2:
                return new ProxyStartCoroutine((TextClassifierHolder) this.payload, completion, 2);
            default:
                return new ProxyStartCoroutine((MutableStateValue) this.payload, completion, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.variant) {
                case 0:
                    StdlibSupport.throwOnFailure(result);
                    RelayClient relayClient = RelayClient.INSTANCE;
                    ReserveCredentials creds = (ReserveCredentials) this.payload;
                    // The whole setup holds RelayClient's lock and starts with close(), so a
                    // second start runs close() before the static fields are replaced.
                    synchronized (relayClient) {
                        Intrinsics.checkNotNullParameter(creds, "creds");
                        relayClient.close();
                        String hexKey = StringsKt.trim(creds.tunnelKey).toString();
                        // The trimmed key must be exactly 64 characters, or an
                        // IllegalStateException is thrown. A non-hex pair makes parseInt throw.
                        // Example: the pair "ff" parses to 255, which is stored as byte -1.
                        if (hexKey.length() != 64) {
                            throw new IllegalStateException("Ключ туннеля повреждён");
                        }
                        // decode the 64 hex characters into 32 key bytes
                        byte[] bytes = new byte[32];
                        for (int i = 0; i < 32; i++) {
                            String hex = hexKey.substring(i * 2, (i * 2) + 2);
                            Intrinsics.checkNotNullExpressionValue(hex, "substring(...)");
                            CharsKt.checkRadix(16);
                            bytes[i] = (byte) Integer.parseInt(hex, 16);
                        }
                        RelayClient.secretKey = bytes;
                        Object resolved;
                        // A failed lookup is captured as a Failure value. The address then becomes
                        // null and relayHost falls back to the raw host string.
                        try {
                            resolved = InetAddress.getByName(creds.host).getHostAddress();
                        } catch (Throwable th) {
                            resolved = StdlibSupport.createFailure(th);
                        }
                        String address = (String) (resolved instanceof Failure ? null : resolved);
                        RelayClient.relayHost = address == null ? creds.host : address;
                        TurnClient client = new TurnClient(creds.port, creds.host, creds.username, creds.password);
                        // The client is stored before authentication, so it is already in place if
                        // a later step fails and close() runs.
                        RelayClient.channel = client;
                        // Order: authenticate, bind the channel to the peer, start the UDP thread,
                        // schedule a tick every 200 ms, then open the local server socket. Any
                        // Exception closes the client and is rethrown.
                        try {
                            client.authenticate();
                            client.bindChannel(creds.peerAddress, creds.peerPort);
                            SwitchFunction connectAction = new SwitchFunction(27);
                            client.lastResponse = ItemInfo.startThread("kestrel-reserve-udp", new DispatchAction(18, client, connectAction), 21);
                            RelayClient.future = RelayClient.scheduler.scheduleAtFixedRate(new TickTask(1), 200L, 200L, TimeUnit.MILLISECONDS);
                            ServerSocket serverSocket = new ServerSocket();
                            serverSocket.setReuseAddress(true);
                            // Binding loopback to port 0 lets the system choose a free port. That
                            // port is the value this variant returns.
                            serverSocket.bind(new InetSocketAddress("127.0.0.1", 0));
                            RelayClient.serverSocket = serverSocket;
                            RelayClient.receiveThread = ItemInfo.startThread("kestrel-reserve-socks", new ServerLoop(serverSocket, 13), 21);
                            return serverSocket.getLocalPort();
                        } catch (Exception e) {
                            relayClient.close();
                            throw e;
                        }
                    }
                case 1:
                    StdlibSupport.throwOnFailure(result);
                    ((PendingTask) this.payload).run();
                    return Unit.INSTANCE;
                case 2:
                    StdlibSupport.throwOnFailure(result);
                    TextClassifierHolder info = (TextClassifierHolder) this.payload;
                    Context context = info.context;
                    WidgetKind editorType = info.widgetKind;
                    TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
                    // Ordinal 0 maps to "edittext" and 1 to "textview"; any other ordinal throws
                    // RequiredValueException.
                    int ordinal = editorType.ordinal();
                    String widgetType = "edittext";
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            widgetType = "textview";
                        } else {
                            throw new RequiredValueException();
                        }
                    }
                    PlatformCompat.noOpLayoutHook();
                    TextClassifier textClassificationSession = systemService.createTextClassificationSession(PlatformCompat.newTextClassificationContextBuilder(context.getPackageName(), widgetType).build());
                    // The session is kept on the holder and also returned.
                    info.session = textClassificationSession;
                    return textClassificationSession;
                default:
                    StdlibSupport.throwOnFailure(result);
                    StateValue state = (MutableStateValue) this.payload;
                    String v = (String) state.getValue();
                    Intrinsics.checkNotNullParameter(v, "v");
                    // prefs must be set before this runs. If it is null,
                    // throwUninitializedPropertyAccessException throws, so the following throw
                    // null is never reached.
                    SharedPreferences sharedPreferences = TaggedValues.prefs;
                    if (sharedPreferences != null) {
                        // apply() commits to memory now and writes to disk in the background.
                        sharedPreferences.edit().putString("tab", v).apply();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, passes on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
