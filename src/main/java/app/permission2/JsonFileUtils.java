/*
 * Opens JSON from the app assets or from a file on disk as a UTF-8 JsonReader, returning null
 * instead of throwing when the source cannot be opened. The caller owns the returned reader and
 * must close it, which also closes the underlying stream.
 */
package app.permission2;

import android.content.Context;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class JsonFileUtils {
    public static JsonReader openAssetJson(Context context, String filename) {
        try {
            InputStream is = context.getResources().getAssets().open(filename);
            return new JsonReader(new InputStreamReader(is, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JsonReader openFileJson(String folder, String filename) {
        try {
            File jsonfile = new File(folder, filename);
            // A missing file returns null up front; other open errors reach the catches below.
            if (!jsonfile.exists()) return null;
            InputStream is = new FileInputStream(jsonfile);
            return new JsonReader(new InputStreamReader(is, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
