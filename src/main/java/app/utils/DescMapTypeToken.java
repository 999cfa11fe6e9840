package app.utils;

import java.util.Map;

import uj.TypeToken2;
import yi1.FileManifest;

/**
 * Subclassing keeps the full generic map type available at runtime for parsing.
 */
public final class DescMapTypeToken extends TypeToken2<Map<String, ? extends FileManifest>> {
}
