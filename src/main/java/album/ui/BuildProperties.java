/*
 * Loads the device's system build.prop into a Properties table when load() is called and answers
 * key lookups with a caller-given default.
 */
package album.ui;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

	private final Properties properties;

	private BuildProperties() throws IOException {
		properties = new Properties();
		FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
		// The stream is closed even when parsing fails; errors reach load()'s caller.
		try {
			properties.load(in);
		} finally {
			in.close();
		}
	}

	public static BuildProperties load() throws IOException {
		return new BuildProperties();
	}

	public String getProperty(String key, String defaultVal) {
		return properties.getProperty(key, defaultVal);
	}
}
