/*
 * Stand-in for the app's backend (test use only): the front on the stand-in's port. It reads each request head; a
 * WebSocket upgrade on /ws/sports-lottery/nami/mock (the live sports feed that store.SocketListener reads) is answered
 * here (RFC 6455: the Sec-WebSocket-Accept handshake, text frames both ways, masked client frames, ping/pong/close);
 * every other request is relayed byte for byte to the JDK HttpServer on an internal loopback port. A feed gets
 * {"type":"connected"} and the sports snapshot (SportsApi.snapshot, as GET /api/sports-lottery/nami/mock/snapshot
 * answers it) when it opens and for each text it sends (the app sends none), and every open feed gets the snapshot
 * again whenever it changes (checked after each HTTP request and every 5 s), e.g. after /_stub/sports-odds.
 */
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class WsFront {
    static final String PATH = "/ws/sports-lottery/nami/mock";
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final State state;
    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-front");
        t.setDaemon(true);
        return t;
    });
    private final Set<Feed> feeds = ConcurrentHashMap.newKeySet();
    private String lastKey = "";
    private volatile boolean open = true;

    WsFront(State state, int port) throws IOException {
        this.state = state;
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    int port() {
        return server.getLocalPort();
    }

    void start(int backPort) {
        pool.execute(() -> {
            while (open) {
                try {
                    Socket client = server.accept();
                    pool.execute(() -> serve(client, backPort));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        pool.execute(() -> {
            while (open) {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    return;
                }
                changed();
            }
        });
    }

    void stop() {
        open = false;
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Feed f : feeds) {
            f.close();
        }
        pool.shutdownNow();
    }

    /** Pushes the snapshot to every open feed when it differs (its time stamps aside) from the one last pushed. */
    void changed() {
        if (feeds.isEmpty()) {
            return;
        }
        String text = message();
        String key = text.replaceAll("\"(updatedAt|receivedAt)\":(\"[^\"]*\"|\\d+)", "");
        synchronized (this) {
            if (key.equals(lastKey)) {
                return;
            }
            lastKey = key;
        }
        for (Feed f : feeds) {
            f.send(1, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The feed's snapshot message: the data of GET /api/sports-lottery/nami/mock/snapshot, typed "snapshot". */
    private String message() {
        synchronized (state) {
            return Json.write(Json.obj("type", "snapshot", "code", 0, "msg", "ok", "data", SportsApi.snapshot(state)));
        }
    }

    private void serve(Socket client, int backPort) {
        Socket back = null;
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            while (true) {
                byte[] head = readHead(in);
                if (head == null) {
                    return;
                }
                String text = new String(head, StandardCharsets.ISO_8859_1);
                Map<String, String> h = new HashMap<>();
                for (String line : text.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        h.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                String[] first = text.split("\r\n", 2)[0].split(" ");
                String path = first.length > 1 ? first[1].split("\\?")[0] : "";
                if (path.equals(PATH) && "websocket".equalsIgnoreCase(h.get("upgrade")) && h.containsKey("sec-websocket-key")) {
                    if (back != null) {
                        back.close();
                    }
                    new Feed(client, in).run(h.get("sec-websocket-key"));
                    return;
                }
                if (back == null) {
                    Socket b = new Socket(InetAddress.getLoopbackAddress(), backPort);
                    back = b;
                    pool.execute(() -> {
                        try {
                            b.getInputStream().transferTo(client.getOutputStream());
                        } catch (IOException ignored) {
                            // either side closed
                        }
                        closeQuietly(client);
                    });
                }
                OutputStream to = back.getOutputStream();
                to.write(head);
                if (h.containsKey("transfer-encoding")) {
                    // a body of unknown length: relay the rest of the connection as it comes
                    in.transferTo(to);
                    return;
                }
                long left = Long.parseLong(h.getOrDefault("content-length", "0"));
                byte[] buf = new byte[8192];
                while (left > 0) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                    if (n < 0) {
                        return;
                    }
                    to.write(buf, 0, n);
                    left -= n;
                }
                to.flush();
            }
        } catch (IOException | RuntimeException e) {
            // the client or the server closed the connection
        } finally {
            closeQuietly(back);
            closeQuietly(client);
        }
    }

    /** The request head up to and with its blank line, or null when the connection ends first. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            byte[] h = head.size() >= 4 ? head.toByteArray() : null;
            if (h != null && h[h.length - 4] == '\r' && h[h.length - 3] == '\n' && h[h.length - 2] == '\r' && h[h.length - 1] == '\n') {
                return h;
            }
            if (head.size() > 65536) {
                throw new IOException("request head too long");
            }
        }
        return null;
    }

    private static void closeQuietly(Socket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** One open WebSocket connection. */
    private final class Feed {
        final Socket socket;
        final DataInputStream in;

        Feed(Socket socket, InputStream in) {
            this.socket = socket;
            this.in = new DataInputStream(in);
        }

        void run(String key) throws IOException {
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            } catch (Exception e) {
                throw new IOException(e);
            }
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            send(1, Json.write(Json.obj("type", "connected", "path", PATH)).getBytes(StandardCharsets.UTF_8));
            send(1, message().getBytes(StandardCharsets.UTF_8));
            feeds.add(this);
            try {
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                int opcode = 0;
                while (true) {
                    int b0 = in.readUnsignedByte();
                    int b1 = in.readUnsignedByte();
                    long len = b1 & 0x7f;
                    len = len == 126 ? in.readUnsignedShort() : len == 127 ? in.readLong() : len;
                    byte[] mask = new byte[4];
                    if ((b1 & 0x80) != 0) {
                        in.readFully(mask);
                    }
                    if (len > (1 << 20)) {
                        send(8, new byte[] {0x03, (byte) 0xF1});
                        return;
                    }
                    byte[] data = new byte[(int) len];
                    in.readFully(data);
                    for (int i = 0; i < data.length; i++) {
                        data[i] ^= mask[i % 4];
                    }
                    int op = b0 & 0x0f;
                    if (op == 8) {
                        send(8, data);
                        return;
                    } else if (op == 9) {
                        send(10, data);
                    } else if (op <= 2) {
                        opcode = op == 0 ? opcode : op;
                        message.write(data);
                        if ((b0 & 0x80) != 0 && opcode == 1) {
                            // a subscribe or any other text: answer with the current snapshot
                            send(1, message().getBytes(StandardCharsets.UTF_8));
                        }
                        if ((b0 & 0x80) != 0) {
                            message.reset();
                        }
                    }
                }
            } finally {
                feeds.remove(this);
                closeQuietly(socket);
            }
        }

        /** Sends one unmasked frame; a connection that fails is dropped. */
        synchronized void send(int op, byte[] data) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(0x80 | op);
                if (data.length < 126) {
                    out.write(data.length);
                } else if (data.length < 65536) {
                    out.write(new byte[] {126, (byte) (data.length >> 8), (byte) data.length});
                } else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) {
                        out.write((int) ((long) data.length >> (8 * i)));
                    }
                }
                out.write(data);
                out.flush();
            } catch (IOException e) {
                feeds.remove(this);
                closeQuietly(socket);
            }
        }

        void close() {
            send(8, new byte[] {0x03, (byte) 0xE9});
            closeQuietly(socket);
        }
    }
}
