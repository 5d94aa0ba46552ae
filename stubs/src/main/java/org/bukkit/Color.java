// Stand-in for the Bukkit API: an RGB dye colour with channels from 0 to 255.
package org.bukkit;

/**
 * Has no equals, so same-channel colours compare unequal here, unlike Bukkit's Color.
 */
public final class Color
{
    final int red;
    final int green;
    final int blue;

    Color(int red, int green, int blue)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue)
    {
        for(int channel : new int[]{red, green, blue})
        {
            if(channel < 0 || channel > 255)
            {
                throw new IllegalArgumentException("Colour channel out of range 0..255: " + channel);
            }
        }
        return new Color(red, green, blue);
    }

    @Override
    public String toString()
    {
        return "rgb(" + red + "," + green + "," + blue + ")";
    }
}
