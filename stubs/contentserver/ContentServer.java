// Stand-in for the app's content server: plain HTTP on this machine, serving the quotes and news of
// stubs/content.tsv (one row a line: kind, id or category id, text, separated by tabs; # starts a comment).
//   GET /quotes?below=ID   the five quotes with the highest ids below ID, newest first
//   GET /news?cat_id=ID    the news of that category
// Both answer a JSON array. Start it with: java -cp target/classes contentserver.ContentServer
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ContentServer {

    /** The port of R.string.content_server_url. */
    public static final int PORT = 8642;
    private static final int QUOTES_PAGE_SIZE = 5;

    /** Each request's path and query, in order, for a try or a test to see what was asked. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String[]> rows = new ArrayList<>();
    private final HttpServer server;

    public ContentServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t", 3));
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/quotes", exchange -> answer(exchange, "quote", "below", "text"));
        server.createContext("/news", exchange -> answer(exchange, "news", "cat_id", "title"));
        server.start();
    }

    private void answer(HttpExchange exchange, String kind, String parameter, String field)
            throws IOException {
        String query = exchange.getRequestURI().getQuery();
        requests.add(exchange.getRequestURI().toString());
        int value = Integer.parseInt(query.substring(query.indexOf(parameter + "=") + parameter.length() + 1));
        String body = rows.stream()
                .filter(row -> row[0].equals(kind))
                .filter(row -> kind.equals("quote") ? Integer.parseInt(row[1]) < value
                        : Integer.parseInt(row[1]) == value)
                .sorted(Comparator.comparing((String[] row) -> -Integer.parseInt(row[1])))
                .limit(kind.equals("quote") ? QUOTES_PAGE_SIZE : Long.MAX_VALUE)
                .map(row -> "{\"id\":" + row[1] + ",\"" + field + "\":\""
                        + row[2].replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                .collect(Collectors.joining(",", "[", "]"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ContentServer(PORT, Path.of("stubs/content.tsv"));
        System.out.println("Content server on http://localhost:" + PORT + "/");
    }
}
