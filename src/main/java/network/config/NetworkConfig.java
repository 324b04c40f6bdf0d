package network.config;

import converters.ConverterFactory;
import converters.StringSerializer;

import http.ContentType;

import httputil.ContentTypes;

import java.util.regex.Pattern;

import parsing.JsonParsers;

/**
 * Holds one JSON converter factory, built once when the class loads and shared by all users.
 */
public abstract class NetworkConfig {
    public static final ConverterFactory jsonConfig;

    static {
        StringSerializer serializer = new StringSerializer(JsonParsers.DEFAULT);
        String mediaType = "application/json";
        Pattern pattern = ContentType.TYPE_PATTERN;
        // An exception while building this surfaces as ExceptionInInitializerError on first use of
        // the class.
        ContentType contentType = ContentTypes.parse(mediaType);
        ConverterFactory factory = new ConverterFactory(contentType, serializer);
        jsonConfig = factory;
    }
}
