/*
 * Defines two delivery channels with lowercase wire names and parses strings back to them.
 */
package notification;

import fe.c_2;

public enum ChannelType
{
    IAM("iam"),
    NOTIFICATION("notification");
    public static final ChannelTypeCompanion Companion = new ChannelTypeCompanion();

    /**
     * The wire name used by both equalsName and toString.
     */
    private final String nameValue;

    private ChannelType(final String nameValue) {
        this.nameValue = nameValue;
    }

    public final boolean equalsName(final String otherName) {
        c_2.s(otherName, "otherName");
        return c_2.k(nameValue, otherName);
    }

    /**
     * A null or unrecognised string yields NOTIFICATION and "iam" yields IAM; because toString
     * returns the same wire name, its output parses back to the same constant.
     */
    public static final ChannelType fromString(final String s) {
        if (s != null) {
            final ChannelType[] values = ChannelType.values();
            // searches from the last constant towards the first
            for (int index = values.length - 1; index >= 0; index--) {
                final ChannelType channelType = values[index];
                if (channelType.equalsName(s)) {
                    return channelType;
                }
            }
        }
        return ChannelType.NOTIFICATION;
    }

    @Override
    public String toString() {
        return this.nameValue;
    }
}
