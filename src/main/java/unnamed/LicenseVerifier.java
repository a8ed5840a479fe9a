/*
 * Groups static helpers with a small instance whose kind field selects behaviour in the interface
 * callbacks. The main path is parseLicenseKey: it finds a key token in text, verifies the token's
 * middle segment with ECDSA over SHA-256 against a configured public key, inflates that segment,
 * reads the JSON and builds a LicenseKey. Other helpers build Typefaces, remove an entry from a
 * shared ordered set by compare-and-set, and install snapshot read observers around a block of
 * work. toTransformed and toOriginal map offsets to themselves, and toString names certain kinds.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONObject;

public class LicenseVerifier implements IntMapping, StartupHook, EventCallback {
    /**
     * Read by onEvent, getSpacing and toString; for example, kind 3 gives spacing 16 and kind 23
     * prints SharingStarted.Eagerly.
     */
    public final int kind;

    public LicenseVerifier(int i) {
        super();
        this.kind = i;
    }

    private final void onChanged(int i, Object obj) {
    }

    // Removes the entry from the shared ordered set, retrying until the swap succeeds.
    public static final void updateState(LicenseVerifier entry) {
        VpnStateFlow vpnStateFlow;
        Object value;
        OrderedSet prev;
        LinkMap ids;
        do {
            // Each attempt re-reads the current set, so a concurrent change that makes
            // compareAndSet fail is answered by a rebuild from fresh data.
            vpnStateFlow = StateRegistry.entries;
            value = (PersistentSetBase) vpnStateFlow.getValue();
            prev = (OrderedSet) value;
            ids = prev.links;
            // An entry absent from the map leaves prev equal to value, and the method returns
            // without writing.
            Links pair = (Links) ids.get(entry);
            if (pair != null) {
                Object oldNext = pair.left;
                Object oldPrev = pair.right;
                // The entry is removed from the trie by its hash, with 0 used for null. The map is
                // rebuilt with count minus one only if the root changed, and an emptied trie
                // becomes LinkMap.EMPTY.
                TrieNode rootNode = ids.root;
                TrieNode newRoot = rootNode.remove(entry != null ? entry.hashCode() : 0, 0, entry);
                if (rootNode != newRoot) {
                    ids = newRoot == null ? LinkMap.EMPTY : new LinkMap(newRoot, ids.count - 1);
                }
                // Splices the entry out. The neighbour stored in left keeps its own left link and
                // takes the removed entry's right as its right. The neighbour stored in right
                // takes the removed entry's left as its left. TagNine marks a missing neighbour
                // and is skipped.
                if (oldNext != TaggedValues.TagNine) {
                    Object oldNextPair = ids.get(oldNext);
                    Checks.checkNotNull(oldNextPair);
                    ids = ids.put(oldNext, new Links(((Links) oldNextPair).left, oldPrev));
                }
                if (oldPrev != TaggedValues.TagNine) {
                    Object oldPrevPair = ids.get(oldPrev);
                    Checks.checkNotNull(oldPrevPair);
                    ids = ids.put(oldPrev, new Links(oldNext, ((Links) oldPrevPair).right));
                }
                // If the entry had no left neighbour it was the head, so its right neighbour
                // becomes the head. Likewise, an entry with no right neighbour was the tail, and
                // its left neighbour becomes the tail.
                Object head = oldNext != TaggedValues.TagNine ? prev.first : oldPrev;
                Object tail = oldPrev != TaggedValues.TagNine ? prev.last : oldNext;
                prev = new OrderedSet(head, tail, ids);
            }
            // Identity check: an unchanged set means there is nothing to store.
            if (value == prev) {
                return;
            }
            if (value == null) {
                value = CoroutineUtils.NULL_MARKER;
            }
        } while (!vpnStateFlow.compareAndSet(value, prev));
    }

    /**
     * Returns Typeface.DEFAULT for style 0, NORMAL weight and a null or empty name. Otherwise it
     * starts from the named family, or DEFAULT when the name is null, and applies
     * fontWeights.weight, with italic only when i is 1. A non-null empty name still goes through
     * Typeface.create.
     */
    public static final Typeface createTypeface(String str, FontWeights fontWeights, int i) {
        if (i == 0 && Checks.areEqual(fontWeights, FontWeights.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        Typeface defaultTf = str == null ? Typeface.DEFAULT : Typeface.create(str, 0);
        return Typeface.create(defaultTf, fontWeights.weight, i == 1);
    }

    /**
     * Uses the same DEFAULT shortcut. Otherwise Conversions.styleOf turns i and the weight into a
     * style int, which is applied with defaultFromStyle when the name is null or empty, or to the
     * named family.
     */
    public static final Typeface createTypefaceFromStyle(String str, FontWeights fontWeights, int i) {
        if (i == 0 && Checks.areEqual(fontWeights, FontWeights.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int style = Conversions.styleOf(i, fontWeights);
        return (str == null || str.length() == 0) ? Typeface.defaultFromStyle(style) : Typeface.create(str, style);
    }

    public void applyStep(StepTarget target, int i, int i2) {
    }

    /**
     * Offsets map to themselves in both directions.
     */
    @Override
    public int toTransformed(int i) {
        return i;
    }

    @Override
    public int toOriginal(int i) {
        return i;
    }

    /**
     * Returns the full text of the first LicenseKey.PATTERN match, or null when there is none.
     */
    public static final String extractFirstMatch(String str) {
        Checks.checkParameter(str, "text");
        MatchHolder match = RegexUtils.find(LicenseKey.PATTERN, str);
        if (match != null) {
            return ((Matcher) match.matcher).group();
        }
        return null;
    }

    public static final Snapshot getCurrentSnapshot() {
        return (Snapshot) SnapshotManager.current.get();
    }

    /**
     * A plain or global transparent snapshot owned by the calling thread is reused after its read
     * observer is cleared. Any other snapshot, including a transparent one from another thread,
     * gets a new nested snapshot whose pop is called before it is returned.
     */
    public static final Snapshot makeWritable(Snapshot snapshot) {
        if (snapshot instanceof TransparentSnapshot) {
            TransparentSnapshot snap = (TransparentSnapshot) snapshot;
            if (snap.threadId == Integers.threadId()) {
                snap.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof TransparentGlobalSnapshot) {
            TransparentGlobalSnapshot global = (TransparentGlobalSnapshot) snapshot;
            if (global.threadId == Integers.threadId()) {
                global.readObserver = null;
                return snapshot;
            }
        }
        Snapshot takeNested = SnapshotManager.createNested(snapshot, null, false);
        takeNested.pop();
        return takeNested;
    }

    /**
     * With no observer the action runs directly. If the current snapshot is transparent and owned
     * by this thread, the observer is merged into its read observer for the call, and both
     * observers are restored in finally even if the action throws. Otherwise the action runs in a
     * nested snapshot of a non-writable parent, or in a new TransparentSnapshot over a writable or
     * absent parent. The result of pop is unregistered after the action, and the snapshot is
     * committed last.
     */
    public static final Object withSnapshot(Action action, ActionHandler observer) {
        Snapshot snapshot;
        if (observer == null) {
            return action.invoke();
        }
        Snapshot parent = (Snapshot) SnapshotManager.current.get();
        if (parent instanceof TransparentSnapshot) {
            TransparentSnapshot info = (TransparentSnapshot) parent;
            if (info.threadId == Integers.threadId()) {
                ActionHandler oldR = info.readObserver;
                ActionHandler oldS = info.writeObserver;
                try {
                    ((TransparentSnapshot) parent).readObserver = SnapshotManager.mergeObservers(observer, oldR, true);
                    ((TransparentSnapshot) parent).writeObserver = oldS;
                    Object outer = action.invoke();
                    return outer;
                } finally {
                    info.readObserver = oldR;
                    info.writeObserver = oldS;
                }
            }
        }
        if (parent != null && !(parent instanceof WritableSnapshot)) {
            if (observer == null) {
                return action.invoke();
            }
            snapshot = parent.takeNestedSnapshot(observer);
        } else {
            snapshot = new TransparentSnapshot(parent instanceof WritableSnapshot ? (WritableSnapshot) parent : null, observer, null, true, false);
        }
        try {
            Snapshot self = snapshot.pop();
            try {
                Object outerPop = action.invoke();
                return outerPop;
            } finally {
                Snapshot.unregister(self);
            }
        } finally {
            snapshot.commit();
        }
    }

    public static final LicenseKey parseLicenseKey(LicenseVerifier owner, String str) {
        try {
            // getClass throws NullPointerException for a null owner before any parsing.
            owner.getClass();
            Checks.checkParameter(str, "text");
            String sig = extractFirstMatch(str);
            if (sig == null) {
                // Thrown when the text contains no key match.
                throw new IllegalArgumentException("\u042d\u0442\u043e \u043d\u0435 \u043a\u043b\u044e\u0447 \u0420\u043e\u043c\u0430\u0448\u043a\u0438. \u041e\u0442\u0441\u043a\u0430\u043d\u0438\u0440\u0443\u0439 QR \u0438\u0437 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f, \u0431\u043e\u0442\u0430 \u0438\u043b\u0438 \u043a\u0430\u0431\u0438\u043d\u0435\u0442\u0430.");
            }
            // The match is split on dots. Segment 1 is the signed payload and segment 2 the
            // signature; segment 0 is not read.
            List partsList = TextSplitter.split(sig, new char[]{'.'});
            String payload = (String) partsList.get(1);
            String signatureB64 = (String) partsList.get(2);
            KeyFactory keyFactory = KeyFactory.getInstance("EC");
            int[] table = Base64Codec.TABLE;
            // The configured public key is base64-decoded into DER bytes for an X.509 key spec.
            byte[] pubDer = Base64Codec.decode((String) KeyConfig.publicKey.getValue());
            PublicKey pub = keyFactory.generatePublic(new X509EncodedKeySpec(pubDer));
            Object payloadDigest;
            try {
                // The signature covers the UTF-8 bytes of the payload text as it appears, still
                // base64, not the decoded bytes.
                Signature verifier = Signature.getInstance("SHA256withECDSA");
                verifier.initVerify(pub);
                byte[] payloadBytes = payload.getBytes(TextCharsets.UTF8);
                Checks.checkExpression(payloadBytes, "getBytes(...)");
                verifier.update(payloadBytes);
                payloadDigest = verifier.verify(Base64Codec.decode(signatureB64));
            } catch (Throwable th) {
                payloadDigest = ComposeUtil.failure(th);
            }
            Object obj = payloadDigest;
            if (!((Boolean) (obj instanceof Failure ? Boolean.FALSE : obj)).booleanValue()) {
                throw new IllegalArgumentException("\u041f\u043e\u0434\u043f\u0438\u0441\u044c \u043a\u043b\u044e\u0447\u0430 \u043d\u0435 \u0441\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u2014 \u044d\u0442\u043e \u043f\u043e\u0434\u0434\u0435\u043b\u043a\u0430 \u0438\u043b\u0438 \u043a\u043b\u044e\u0447 \u043f\u043e\u0432\u0440\u0435\u0436\u0434\u0451\u043d.");
            }
            // The payload is decoded, then inflated as raw deflate data (nowrap true), which
            // expects no zlib header or checksum.
            byte[] gzipBytes = Base64Codec.decode(payload);
            Inflater inflater = new Inflater(true);
            inflater.setInput(gzipBytes);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!inflater.finished()) {
                int bytesRead = inflater.inflate(buf);
                // Stops when inflate produces nothing and needs more input or a dictionary, so
                // truncated data ends the loop instead of looping forever.
                if (bytesRead == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                // The size check runs after each write of up to 4096 bytes, so a little more than
                // the limit can be buffered before the exception.
                out.write(buf, 0, bytesRead);
                // decompressed payloads above 512 KiB are rejected
                if (out.size() > 524288) {
                    throw new IllegalArgumentException("\u041a\u043b\u044e\u0447 \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0431\u043e\u043b\u044c\u0448\u043e\u0439");
                }
            }
            inflater.end();
            byte[] json = out.toByteArray();
            Checks.checkExpression(json, "toByteArray(...)");
            Charset utf8 = TextCharsets.UTF8;
            String jsonText = new String(json, utf8);
            JSONObject root = new JSONObject(jsonText);
            // optInt returns 0 when v is missing, so only an explicit version 1 is accepted.
            if (root.optInt("v") != 1) {
                throw new IllegalArgumentException("\u041a\u043b\u044e\u0447 \u043e\u0442 \u0431\u043e\u043b\u0435\u0435 \u043d\u043e\u0432\u043e\u0439 \u0432\u0435\u0440\u0441\u0438\u0438 \u2014 \u043e\u0431\u043d\u043e\u0432\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435.");
            }
            JSONArray arr = root.optJSONArray("locs");
            // A missing locs array gives an empty range, and items stays empty.
            IndexRange indices = ComposeUtil.until(0, arr != null ? arr.length() : 0);
            ArrayList items = new ArrayList(ListFactory.sizeOrDefault(indices));
            Iterator indexIter = indices.iterator();
            List emptyList;
            while (true) {
                IndexIterator cursor = (IndexIterator) indexIter;
                // EmptyList is re-read on every pass. It serves as the default endpoint list, and
                // after the loop it is the default api list.
                emptyList = EmptyList.INSTANCE;
                if (!cursor.hasNext) {
                    break;
                }
                int i = cursor.nextInt();
                Checks.checkNotNull(arr);
                JSONObject loc = arr.getJSONObject(i);
                JSONArray locEps = loc.optJSONArray("eps");
                // id and n are required, and getInt and getString throw JSONException when they
                // are absent. cc defaults to an empty string and k to standard.
                int serverId = loc.getInt("id");
                String limit = loc.getString("n");
                Checks.checkExpression(limit, "getString(...)");
                String endIndex = loc.optString("cc");
                Checks.checkExpression(endIndex, "optString(...)");
                String start = loc.optString("k", "standard");
                Checks.checkExpression(start, "optString(...)");
                if (locEps != null) {
                    emptyList = ApiClient.INSTANCE.parseEndpoints(locEps);
                }
                items.add(new ItemInfo(serverId, limit, endIndex, start, true, true, emptyList, 0, false, 3968));
            }
            ArrayList activeLocs = new ArrayList();
            // Keeps only locations with at least one parsed endpoint; locations without eps got
            // the empty list and are dropped.
            for (Object item : items) {
                if (!((Collection) ((ItemInfo) item).endpoints).isEmpty()) {
                    activeLocs.add(item);
                }
            }
            JSONArray apiArr = root.optJSONArray("api");
            List apiList = emptyList;
            if (apiArr != null) {
                IndexRange indices2 = ComposeUtil.until(0, apiArr.length());
                ArrayList items2 = new ArrayList(ListFactory.sizeOrDefault(indices2));
                Iterator apiIter = indices2.iterator();
                while (true) {
                    IndexIterator cursor2 = (IndexIterator) apiIter;
                    if (!cursor2.hasNext) {
                        break;
                    }
                    int i2 = cursor2.nextInt();
                    String startRaw = apiArr.getString(i2);
                    Checks.checkExpression(startRaw, "getString(...)");
                    // strip trailing slashes
                    int end = startRaw.length();
                    // For example, "x//" becomes "x", and an entry made only of slashes becomes an
                    // empty string.
                    while (end > 0 && startRaw.charAt(end - 1) == '/') {
                        end--;
                    }
                    String asc = startRaw.substring(0, end);
                    items2.add(asc);
                }
                apiList = items2;
            }
            // exp is required and throws when absent; iat defaults to 0.
            long expMs = root.getLong("exp");
            long iatSec = root.optLong("iat");
            String encPayload = root.optString("key");
            Checks.checkExpression(encPayload, "optString(...)");
            String planVal = root.optString("plan");
            Checks.checkNotNull(planVal);
            // An empty plan is stored as null.
            String planStr = planVal.length() > 0 ? planVal : null;
            LicenseKey result = new LicenseKey(sig, expMs, iatSec, encPayload, planStr, apiList, activeLocs);
            return result;
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, is rethrown unchanged, so callers see JSON,
            // crypto and argument errors directly.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void onEvent(int i, Object obj) {
        // For kinds other than 12, events 6, 7 and 8 cast obj to Throwable, which throws
        // ClassCastException if obj is some other type; no other effect follows.
        switch (this.kind) {
            case 12:
                break;
            default:
                if (i != 6 && i != 7 && i != 8) {
                    break;
                }
                Throwable th = (Throwable) obj;
                break;
        }
    }

    public int getSpacing() {
        switch (this.kind) {
            case 3:
                return 16;
            default:
                return 8;
        }
    }

    @Override
    public String toString() {
        // Kinds 23, 24 and 27 have fixed names; every other kind uses Object.toString.
        switch (this.kind) {
            case 23:
                return "SharingStarted.Eagerly";
            case 24:
                return "SharingStarted.Lazily";
            case 27:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    /**
     * When both arguments are the same object, it must be transparent, and only its read observer
     * is replaced; any other reused snapshot throws IllegalStateException. Otherwise the first
     * snapshot is unregistered and the second committed, and getClass throws first if the second
     * is null.
     */
    public static final void applySnapshot(Snapshot snapshot, Snapshot snapshot2, ActionHandler observer) {
        if (snapshot == snapshot2) {
            if (snapshot instanceof TransparentSnapshot) {
                TransparentSnapshot mutable = (TransparentSnapshot) snapshot;
                mutable.readObserver = observer;
                return;
            } else if (snapshot instanceof TransparentGlobalSnapshot) {
                TransparentGlobalSnapshot global = (TransparentGlobalSnapshot) snapshot;
                global.readObserver = observer;
                return;
            } else {
                throw new IllegalStateException(("Non-transparent snapshot was reused: " + snapshot).toString());
            }
        }
        snapshot2.getClass();
        Snapshot.unregister(snapshot);
        snapshot2.commit();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
