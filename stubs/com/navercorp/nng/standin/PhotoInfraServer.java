// Stand-in for the NNG photo infra service and the community pages' server, which can't be had
// here: a small HTTP server on 127.0.0.1. A POST takes a multipart upload and answers, under
// "content", the "file" field's size as an image, its file name, its image type and a url where a
// GET serves it back; any other GET answers a plain page that names the path asked for.
// Run: java ... com.navercorp.nng.standin.PhotoInfraServer [port] (8091 by default, the port of
// the nng_web_base_url and nng_photo_upload_url settings).
package com.navercorp.nng.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class PhotoInfraServer {
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();

    public PhotoInfraServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new PhotoInfraServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091).url());
    }

    /** The server's base address, ending in "/". */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith("/photos/") ? path.substring(8) : "";
        byte[] body;
        String type;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = upload(exchange).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (photos.containsKey(name)) {
            body = photos.get(name);
            type = "application/octet-stream";
        } else {
            body = ("<html><body><h1>Community page</h1><p>" + path.replace("<", "&lt;") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers one entry for the "file" part when it is an image, none otherwise. */
    private String upload(HttpExchange exchange) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher file = FILE_PART.matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
            if (!file.find()) {
                continue;
            }
            byte[] data = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) {
                break;
            }
            photos.put(fileName, data);
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("width", image.getWidth());
            photo.put("height", image.getHeight());
            photo.put("fileName", fileName);
            photo.put("url", url() + "photos/" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
            photo.put("imageType", imageType(data));
            return new Gson().toJson(Collections.singletonMap("content", Collections.singletonList(photo)));
        }
        return "{\"content\":[]}";
    }

    private static String imageType(byte[] data) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            return reader.getFormatName().toLowerCase();
        }
    }
}
