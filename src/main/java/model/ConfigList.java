/*
 * Serializable wrapper around a list of RomConfig entries, read through getConfigs.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class ConfigList implements Serializable {

    public List<RomConfig> configs;

    public List<RomConfig> getConfigs() {
        return configs;
    }
}
