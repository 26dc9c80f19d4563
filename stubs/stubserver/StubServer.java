/* Stand-in for the app's backend servers (REST API, version manager, user-info collector): a small
   working server over the JDK's HTTP server, with its state loaded from data.json beside it. */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    private static final int PER_PAGE = 4;
    private final ObjectMapper mapper = new ObjectMapper();
    private final ObjectNode state;
    private final Map<String, ObjectNode> tokens = new LinkedHashMap<>();
    private final HttpServer server;

    /** Starts on the given port of this machine (0: a free one), with the state read from dataFile. */
    public StubServer(File dataFile, int port) throws IOException {
        state = (ObjectNode) mapper.readTree(dataFile);
        state.putObject("invoices");
        state.putArray("device_info");
        state.putArray("user_info");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that the app's jurnal.server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The server's whole state: the data file's content, the invoices and what was reported. */
    public ObjectNode state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(new File(args.length > 0 ? args[0] : "stubs/stubserver/data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Stub server on " + server.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            JsonNode body = readBody(exchange);
            if (path.startsWith("images/")) {
                image(exchange, path);
            } else if (path.equals("core/api/internal/version_managers/jurnal-touch-android") && method.equals("GET")) {
                if (exchange.getRequestHeaders().getFirst("apikey") == null) reply(exchange, 401, error("Missing api key"));
                else reply(exchange, 200, state.get("version"));
            } else if (path.equals("saveUserInfo") && method.equals("POST")) {
                ((ArrayNode) state.get("user_info")).add(body);
                reply(exchange, 200, mapper.createObjectNode());
            } else if (path.equals("api/v1/login") && method.equals("POST")) {
                login(exchange, body);
            } else if (path.startsWith("api/v1/")) {
                ObjectNode setting = tokens.get(exchange.getRequestHeaders().getFirst("ACCESS-TOKEN"));
                if (setting == null) reply(exchange, 401, error("Unauthorized"));
                else api(exchange, method, path.substring("api/v1/".length()), body, setting);
            } else {
                reply(exchange, 404, error("Not found"));
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, error(String.valueOf(e)));
        }
    }

    private void login(HttpExchange exchange, JsonNode body) throws IOException {
        String code = body == null ? null : body.path("code").asText(null);
        for (JsonNode settings : state.get("settings")) {
            if (settings.get("code").asText().equals(code)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, (ObjectNode) settings);
                ObjectNode reply = mapper.createObjectNode();
                reply.put("access_token", token);
                reply.set("setting", settings.get("setting"));
                reply.set("company", state.get("company"));
                reply.set("user", settings.get("user"));
                reply.set("settings_name", settings.get("settings_name"));
                reply(exchange, 200, reply);
                return;
            }
        }
        reply(exchange, 422, error("The settings code is not valid"));
    }

    private void api(HttpExchange exchange, String method, String path, JsonNode body, ObjectNode settings) throws IOException {
        String[] parts = path.split("/");
        if (path.equals("login") && method.equals("DELETE")) {
            tokens.remove(exchange.getRequestHeaders().getFirst("ACCESS-TOKEN"));
            reply(exchange, 200, mapper.createObjectNode().put("ok", "ok"));
        } else if (path.equals("login/refresh") && method.equals("GET")) {
            ObjectNode reply = mapper.createObjectNode();
            reply.set("setting", settings.get("setting"));
            reply.set("company", state.get("company"));
            reply(exchange, 200, reply);
        } else if (path.equals("login/update_info") && method.equals("PATCH")) {
            ((ArrayNode) state.get("device_info")).add(body);
            reply(exchange, 200, mapper.createObjectNode().put("ok", "ok"));
        } else if (path.equals("products") && method.equals("GET")) {
            products(exchange);
        } else if (parts.length == 3 && parts[0].equals("products") && parts[2].equals("stock_info")) {
            stock(exchange, parts[1]);
        } else if (path.equals("payment_methods") && method.equals("GET")) {
            reply(exchange, 200, mapper.createObjectNode().set("payment_methods", state.get("payment_methods")));
        } else if (path.equals("sales_invoice") && method.equals("POST")) {
            salesInvoice(exchange, body.path("sales_invoice"));
        } else if (parts.length == 2 && parts[0].equals("sales_invoice") && method.equals("DELETE")) {
            ObjectNode invoice = (ObjectNode) state.get("invoices").get(parts[1]);
            if (invoice == null) {
                reply(exchange, 404, error("Sales invoice not found"));
                return;
            }
            if (!invoice.has("deleted_at")) invoice.put("deleted_at", now());
            ObjectNode reply = mapper.createObjectNode();
            reply.set("transaction_no", invoice.get("transaction_no"));
            reply.set("deleted_at", invoice.get("deleted_at"));
            reply(exchange, 200, reply);
        } else {
            reply(exchange, 404, error("Not found"));
        }
    }

    private void products(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        ArrayNode found = mapper.createArrayNode();
        for (JsonNode product : state.get("products")) {
            if (product.get("name").asText().toLowerCase(Locale.ROOT).contains(keyword)
                    || product.get("product_code").asText().toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(withImage(exchange, (ObjectNode) product.deepCopy()));
            }
        }
        int pages = Math.max(1, (found.size() + PER_PAGE - 1) / PER_PAGE);
        ArrayNode onPage = mapper.createArrayNode();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) onPage.add(found.get(i));
        ObjectNode reply = mapper.createObjectNode();
        reply.put("current_page", page).put("total_pages", pages).put("total_count", found.size());
        reply.set("products", onPage);
        reply(exchange, 200, reply);
    }

    private ObjectNode withImage(HttpExchange exchange, ObjectNode product) {
        JsonNode image = product.get("image");
        if (image != null && image.has("path")) {
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + image.get("path").asText();
            ((ObjectNode) image).put("url", url).put("mini_url", url).remove("path");
        }
        return product;
    }

    private void stock(HttpExchange exchange, String id) throws IOException {
        JsonNode warehouses = state.get("stock").get(id);
        for (JsonNode product : state.get("products")) {
            if (warehouses != null && product.get("id").asText().equals(id)) {
                long total = 0;
                for (JsonNode w : warehouses) total += Long.parseLong(w.get("quantity").asText());
                ObjectNode detail = mapper.createObjectNode();
                detail.set("id", product.get("id"));
                detail.set("name", product.get("name"));
                detail.set("code", product.get("product_code"));
                detail.set("unit", product.get("unit").get("name"));
                detail.put("quantity", String.valueOf(total));
                detail.set("warehouse_inventory", warehouses);
                reply(exchange, 200, mapper.createObjectNode().set("product", detail));
                return;
            }
        }
        reply(exchange, 404, error("Product not found"));
    }

    private void salesInvoice(HttpExchange exchange, JsonNode invoice) throws IOException {
        ObjectNode company = (ObjectNode) state.get("company");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        if (company.get("billing_end_period").asText().compareTo(today) < 0 || company.get("expired_day").asInt() < 0) {
            ObjectNode reply = error("Your subscription has expired. Please renew it to sync transactions.");
            ObjectNode billing = reply.putObject("company");
            billing.set("billing_end_period", company.get("billing_end_period"));
            billing.set("expired_day", company.get("expired_day"));
            reply(exchange, 406, reply);
            return;
        }
        String customId = invoice.path("custom_id").asText("");
        JsonNode stored = state.get("invoices").get(customId);
        if (stored == null) {
            JsonNode lines = invoice.path("transaction_lines_attributes");
            if (lines.size() == 0) {
                reply(exchange, 422, error("A sales invoice needs at least one line").put("ignored", false));
                return;
            }
            // An unknown product can never be invoiced, so that invoice is ignored; a bad quantity
            // can be corrected and sent again.
            for (JsonNode line : lines) {
                boolean known = knownProduct(line.path("product_id").asInt());
                if (line.path("quantity").asDouble() <= 0 || !known) {
                    reply(exchange, 422, error("Invalid line: product " + line.path("product_id").asText()
                            + ", quantity " + line.path("quantity").asText()).put("ignored", !known));
                    return;
                }
            }
            int id = state.get("invoices").size() + 1;
            ObjectNode created = ((ObjectNode) invoice).deepCopy();
            created.put("id", id).put("transaction_no", String.format(Locale.ROOT, "INV/%05d", id));
            ((ObjectNode) state.get("invoices")).set(customId, created);
            stored = created;
        }
        ObjectNode reply = mapper.createObjectNode();
        reply.set("id", stored.get("id"));
        reply.set("transaction_no", stored.get("transaction_no"));
        reply.set("custom_id", stored.get("custom_id"));
        reply(exchange, 201, reply);
    }

    private boolean knownProduct(int id) {
        for (JsonNode product : state.get("products")) if (product.get("id").asInt() == id) return true;
        return false;
    }

    private ObjectNode error(String message) {
        return mapper.createObjectNode().put("errors", message);
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(new Date());
    }

    private JsonNode readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        return bytes.length == 0 ? null : mapper.readTree(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            result.put(java.net.URLDecoder.decode(kv[0], java.nio.charset.StandardCharsets.UTF_8),
                    kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
        }
        return result;
    }

    private void reply(HttpExchange exchange, int code, JsonNode body) throws IOException {
        send(exchange, code, "application/json", mapper.writeValueAsBytes(body));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain placeholder picture: a 16 x 16 square in a colour of the product id. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        int seed = path.hashCode();
        byte[] pixel = {(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) raw.write(pixel, 0, 3);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        int size = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, size));
        chunk(png, "IEND", new byte[0]);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] head = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(head);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
