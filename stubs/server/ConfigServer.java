// Stand-in for the maker's promo/ad configuration server (GET prelax_sdk/Web-services/Displayrecord.php),
// which can't be had here. It answers on loopback with the record stored for the requested PackageName
// in records/<PackageName>.json beside this file, and with 404 for a package it does not hold.
// Run from the project folder: java stubs/server/ConfigServer.java [port]   (default 8080, APIClient's default)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final File records = new File("stubs/server/records");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/prelax_sdk/Web-services/Displayrecord.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String packageName = "";
                String query = exchange.getRequestURI().getQuery();
                for (String pair : (query == null ? "" : query).split("&")) {
                    if (pair.startsWith("PackageName=")) {
                        packageName = pair.substring("PackageName=".length());
                    }
                }
                File record = new File(records, packageName + ".json");
                boolean held = packageName.matches("[A-Za-z0-9_.]+") && record.isFile();
                byte[] body = held ? Files.readAllBytes(record.toPath()) : ("{\"error\":\"no record for " + packageName + "\"}").getBytes("UTF-8");
                System.out.println("config server: " + exchange.getRequestURI() + " -> " + (held ? 200 : 404));
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(held ? 200 : 404, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.out.println("config server: listening on " + server.getAddress());
    }
}
