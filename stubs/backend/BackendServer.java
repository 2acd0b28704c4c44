package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's backend (the four addresses of app.ui.AppDetailsUrlHolder and the
 * house-ad picture), which can't be had. A static file server on loopback: a GET for
 * {@code /<name>} answers with the bytes of {@code <dataDir>/<name>}, 404 for anything else.
 */
public class BackendServer {
    public final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port, File dataDir) throws IOException {
        final File root = dataDir.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(exchange, root));
        server.start();
        return new BackendServer(server);
    }

    private static void serve(HttpExchange exchange, File root) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(root, name).getCanonicalFile();
        boolean found = "GET".equals(exchange.getRequestMethod()) && !name.isEmpty()
                && root.equals(file.getParentFile()) && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
        String type = !found ? "text/plain" : name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server: {@code java backend.BackendServer <port> <dataDir>}. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("backend on http://127.0.0.1:" + backend.port() + "/ serving " + args[1]);
    }
}
