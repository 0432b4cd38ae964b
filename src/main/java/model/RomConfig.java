/*
 * Serializable holder of three lists (codes, indices and ConfigRule entries), each exposed only
 * through a getter.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class RomConfig implements Serializable {

    public List<Integer> codes;
    public List<Integer> indices;
    public List<ConfigRule> rules;

    public List<Integer> getCodes() {
        return codes;
    }

    public List<ConfigRule> getRules() {
        return rules;
    }

    public List<Integer> getIndices() {
        return indices;
    }
}
