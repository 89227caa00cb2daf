// Stand-in for the SCADA server (http://scada-server.example/DB/), whose host can't be had here:
// a small HTTP server that serves the files of the DB folder beside it (filter.xml, WTP.xml,
// ESRGSR.xml) and answers 404 for anything else. The app reaches it through the JVM's proxy
// setting (http.proxyHost=127.0.0.1, http.proxyPort=<its port>).
// On its own: java stubs/scada-server/scada/ScadaServer.java [port] [folder holding DB/]
package scada;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ScadaServer {
    /** Serves root/DB on the loopback port given (0: a free one) until stopped. */
    public static HttpServer start(int port, Path root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = root.resolve(path.substring(1));
            boolean found = path.matches("/DB/[^/]+") && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path root = Paths.get(args.length > 1 ? args[1] : "stubs/scada-server");
        start(port, root);
        System.out.println("SCADA server stand-in on 127.0.0.1:" + port + ", serving " + root.resolve("DB"));
    }
}
