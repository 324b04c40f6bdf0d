/*
 * Maps a name to an AttributionType constant by testing each constant's name through m_2.R0.
 */
package notification;

import ti.m_2;

public final class AttributionParser {
    public static AttributionType fromName(String name) {
        if (name != null) {
            final AttributionType[] values = AttributionType.values();
            // searches from the last constant towards the first
            for (int index = values.length - 1; index >= 0; index--) {
                AttributionType value = values[index];
                if (m_2.R0(value.name(), name)) {
                    return value;
                }
            }
        }
        // Reached for a null name or when no constant matches, so callers never receive null.
        return AttributionType.UNATTRIBUTED;
    }
}
