/*
 * Stand-in for the provider's REST server, for development and tests: the images of the welcome
 * tutorial. The data file names them by path (/tutorial/<name>.png) in the tutorial of a customer's
 * user; the sign-in and users/me answer them as addresses on this server, and GET /tutorial/{image}
 * draws the image: portrait or landscape as its name says, in a colour of its own.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class WelcomeApi {

    static final String IMAGES = "/tutorial/";

    private static final Pattern IMAGE_NAME = Pattern.compile("[a-z0-9-]+\\.png");

    void register(Router router) {
        router.openGet(IMAGES + "{image}", this::image);
    }

    /**
     * The user with the image paths of its tutorial made into addresses on this server.
     */
    static JsonObject withImageAddresses(JsonObject user, String origin) {
        if (user.has("tutorial") && user.get("tutorial").isJsonObject()) {
            JsonObject tutorial = user.getAsJsonObject("tutorial");
            resolve(tutorial, "button", origin);
            if (tutorial.has("startSlide")) {
                resolve(tutorial.getAsJsonObject("startSlide"), "imgPortrait", origin);
                resolve(tutorial.getAsJsonObject("startSlide"), "imgLandscape", origin);
            }
            if (tutorial.has("list")) {
                for (JsonElement slide : tutorial.getAsJsonArray("list")) {
                    resolve(slide.getAsJsonObject(), "imgPortrait", origin);
                    resolve(slide.getAsJsonObject(), "imgLandscape", origin);
                }
            }
        }
        return user;
    }

    private static void resolve(JsonObject object, String member, String origin) {
        String path = Json.string(object, member);
        if (path != null && path.startsWith(IMAGES)) {
            object.addProperty(member, origin + path);
        }
    }

    private Reply image(Call call) throws IOException {
        String name = call.path("image");
        if (name == null || !IMAGE_NAME.matcher(name).matches()) {
            throw ApiError.notFound("Image inconnue.");
        }
        boolean landscape = name.contains("landscape");
        BufferedImage image = new BufferedImage(landscape ? 640 : 360, landscape ? 360 : 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.WHITE);
        graphics.fillOval(image.getWidth() / 4, image.getHeight() / 4, image.getWidth() / 2, image.getHeight() / 2);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.png(png.toByteArray());
    }
}
