/*
 * Builds, once at class load, the shared Retrofit converter factory that reads and writes bodies
 * as JSON with kotlinx.serialization.
 */
package network.config;

import kotlinx.serialization.json.Json;

import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public abstract class NetworkConfig {
    public static final Converter.Factory jsonConfig;

    static {
        // The default Json settings are strict, so a response containing keys that are unknown to
        // the model class fails to decode.
        Json serializer = Json.Default;
        String mediaType = "application/json";
        MediaType contentType = MediaType.get(mediaType);
        Converter.Factory factory = KotlinSerializationConverterFactory.create(serializer, contentType);
        jsonConfig = factory;
    }
}
