package com.ixvevio.core.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Base64;

/**
 * Static helpers that build the branding bitmap from embedded image data and wrap it in a
 * drawable.
 */
public final class LogoUtil {

    /**
     * Drawable that paints the branding bitmap in the bottom-right corner of whatever canvas it is
     * given.
     */
    private final static class LogoDrawable extends Drawable {

        private final Bitmap logo;

        private final int logoWidth;
        private final int logoHeight;

        /**
         * Decodes the bitmap once per drawable, so each draw reuses it instead of decoding again.
         * A decode that returns null makes the size lookups below throw.
         */
        private LogoDrawable () {
            logo = getPoweredByIxveVioLogo();
            logoWidth = logo.getWidth();
            logoHeight = logo.getHeight();

        }

        /**
         * Offsets are measured from the canvas size, not from the drawable bounds, so setBounds
         * has no effect on placement. For example, on a 1080x600 canvas with a 256x30 bitmap, the
         * top-left corner lands at (814, 560), leaving a 10 pixel margin on the right and bottom.
         */
        @Override
        public void draw(Canvas canvas) {
            // A null paint draws the bitmap with default settings, so alpha and color filters are
            // never applied.
            canvas.drawBitmap(logo, canvas.getWidth() - logoWidth - 10, canvas.getHeight() - logoHeight - 10, null);
        }

        /**
         * Alpha is ignored; the bitmap is always drawn fully opaque as stored.
         */
        @Override
        public void setAlpha(int i) {

        }

        /**
         * Color filters are ignored for the same reason: draw passes no paint to carry them.
         */
        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        /**
         * Reported as translucent so that views underneath are still drawn around and through the
         * bitmap's transparent pixels.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Decodes the embedded Base64 image text into a new bitmap on every call. Callers that need
     * the image repeatedly should keep the result rather than call this again.
     */
    public static Bitmap getPoweredByIxveVioLogo() {
        // Flag 0 is Base64.DEFAULT, which accepts the line breaks embedded in the string.
        byte[] data = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAQAAAAAeCAYAAADD2cA5AAAAAXNSR0IArs4c6QAAAARnQU1BAACx\njwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAAadEVYdFNvZnR3YXJlAFBhaW50Lk5FVCB2My41\nLjEwMPRyoQAAEo1JREFUeF7tXAdYVMcWtiBIlSKdBREFBBFQEVSwiwrqs8dgr1GT2J4RW4wlGhuG\nIk06CyJrEBAbWBBRIyIBRdFoNJZniQ9CjD47nHf/NcO7bwV2V0k0sHzffHfvzJm5Z86d888pc2lE\nRFsURSEDxRpomGugkeLFN8wXr3jviveONaAAAIUFpLAAG/AaUABAA375CitAYQUoAEABAAoLoAGv\nAQUANOCXr7AAFBaAAgDqMQBUVFRsefnypV9+fn5U2p60nbKU7GPZ8eiDvgqAqP8AoQCAegoAUODA\n0KD99n2cn1r1s68072FNrT3tybyXDbUewF1725BFHxuyrKprT6Cx6t++0qZ3h+fzfRfmSQOB+w/u\nB57KOxWZlZ0Vk7o3VXjt+rXgDwk0rly9ErLnwJ54UaooMTklWWq5fuN6Ff9PnjzZeuDwgdgXL174\nfUhzkoWXw9mHY/BuZKFVAEA9BQAsYEs3mxeqxpqk42hEjYyVSdPNgBrbNCc1D31q7KBGTZw0SLWb\nHjW2VSWtbobUyESZdDsak1ILFTLvZl1x6dKlcMlFVFZeFvDxNJ9TGqZaTxq1aEL8om6i+QTWgywL\n711p8BzXvm4/thDoPBo/Y8JJNt7jx4+/XbPx673WnWxvS/In7V5LoP2YjTPxk0knQN9jUM+L78rr\nX9l/1oLZ2eDb2aPjT7I8VwEAdQAAd+7cCUpOTk7ctWtXgixC/7NpsHOHR23PwI4u8OR29fFOZDrK\nliymdiCzyXZk+ZkTmc1oT4KZDtRqDvebq7OY5iimaTPBmUz6tuGsARsaM8XnMt8KwA6pY673e3WK\n1NxQ/Zmju/M1aVZDXc39bOHZ7Y21m1aCF22B7iM899GjR99Wp/hNdJQqlPSUX0krw3yG5zP+3Af2\nKGFj1xXPf8U4Th7O18B3y9aG5bI8708DgOjo6GRLS8u7rFhZWd1xdnb+acKECSeuXfuwTEVZBFUb\nTUhIyHeNGjUiJSWlVzXRhYWF7ZKUh52d3c3hw4efqWt5QBlmLfy0oIWDATWxUyflHrrUpKcWNR9u\nSErD9Ehtkik1+9iQlH2MSHWiKVfXkpqPMBLTqPTUFVsEarY61N27Zxl/R1+0YnEWU36BfatfIuIi\nRbmncqPKH5b7v4sMS8tKAwqKCrafKTgjtfDN9G+2btgDK0AoEibh+Yu/WpLJ+AMQoL74UnHY24AS\nHwAePnzoX10B4LzN2JKygqty6/atbbDaZJXjs2fPtqIP+rI+4MWxu9P11wBg8BufZ/Ba3di1AsDc\nuXMPr1q1ah/MKlkZY3QbN25Mh1KgqKioPG/atGkFuzc2Ni69f182H0Xe574PelkAYM2aNXvZ/NXV\n1Z8oKyu/YPcWFhb365JvBgDG/azIYKQVmUy3I6PZtiRY6kQmyzqQxTedyXStM5l93ZHM13cW15kv\ncxbTmMywJ6vp3G9PqzcAoKNHp5+wuJrqNnt19drVd/L3A0IDd3fo7nhdRV/1hTTTnN+OXT8sevsu\nyAs7Nto+mjL2e9wPHOVVyGiLLhS94b7II2MGANJ4Az8qBqrPoXBd+3e7tGPXjh3yPGf1hjV7mSWD\nZ2matviPbed2t75av2qfJLhA5v3+4XnOoI3Rr3y+5vnOPxwZHyXij1Md395jBhdI8lYrAPTp0+c8\nFqmGhsaTUaNG5Z05c2a7rJPjA0BhYWE4gimzZ3P+yR+gEBAQsJuN5e/vv3vgwIGFLi4uV4YNG5a/\nf//+ONY2f/78Qz4+PqfCw8PFLx1l1qxZ2ajLzc2Nwv358+fDcI9SVlYWgDoAzPTp03Pc3d1LunXr\ndmnq1KnHHzx4IG5DmTlz5jHQZ2RkxON5kyZNygWf1fWdNm1aDr8vaDZt2pQO+fTt2/c8eJZmAfAB\nAC4DxvDy8voB/ThwfAX5pKSkJICnyZMn5/LljHmgfvfu3UJZ5M8AQLeHGal6GZLWJAvSmGFOusts\nqMVX1qS31YEMA5zIeacX6fk5iOvQBhqXrQNo/N75pNXD6A0AgMIyAMCuLQsv1dF8sdK3aqeWpmCS\n7QAMpmT6VoblaIfrgef0H+Z5jtHfufdaxm9bZAUASf6ghJNm/f/7q42HT+bPyuZclEoOVCskx7Jo\nb3n/QenrNZuSnpIAcJCkgVvju2rpQf+QgN3SZDnl02nH5QKA69evB0NRDAwMfsVCbdy4caWTk9O1\nwMDAFGnBHkkAwIPz8vIiGACsXLlyH+oGDRrElKBCR0fnd7Q3adKkAgqDdk9PzyLUOTg4/Ix7gBAb\nY8yYMadRt3DhwizUGRoaluG+oKBgu5aW1mPUCQSCX7S1tR/ht6mp6b+ZmcXasftyz6tEe1JS0g5Z\n+gIMGQ/glf2uzQXgA8CBAwdijx49Gg2XCH09PDzEgSbMjZOx2GqKj4/fiTqA0x8yqWQAJW1RMwDQ\n9jAhJW89Up1qRjq+tqS5pi2pb2pLOtEO5HNhMX12Yz1pRzmI67TWWJPa5+Y0I38FKQ82IFV3/TcA\nwGf6uFNskdm7tb/x9eb1Gen70oWIOh89fjSalZyTOVGXr1wOqcly1Gul/xDjQJkxBvrJY/6y+f8V\nAIDAYMnlktCayvmL58Myj2bGfhvin2pqK/g35qXUUvklgqXS3pNkO0x6ZC0GjxlSwOT85dcr94Ou\nl3fvYtRxAEMLli48BJlDvnw9BOjhvYAOMubzzHcV+M+VKQaABRUZGSlyc3O7zEx5PT2936B4NU2S\nDwBffvnl/nXr1u3hfN4bbMc7e/bsdux4THkQRMNY2IlRp6am9hQTZOY1TGYskjlz5hxlCsEp9AP0\nwQ6PupEjR+bhvkuXLj/iHjss7uEvYTzUYedGHQMAExOTUtANHjy44NSpU5GwQkDn7e0tNpfwTNZ3\n8+bNacXFxWFM6dHv1q1b27Zs2ZImjwXA5sysK1ghTI7t27f/GfW9evUqRh3mhPuOHWWL6qIPAwDB\n8HZkscCJukcNo1UPwskxeRC1Te5NXudm04Sfl9HMf60hl9zR4jrr2F40JmceeYomkPlcRzIba/cG\nAGA3wq4kbafht5u2M38wbvr4kyxOgPQUax896TWAv235KwAAAUZZ+QuJDP2OzY25Keh7+87toH8u\n/yKrSx/XH6072t4W2Fn8YsbJpbaCwCXGcuvX7TLG0DbXFQdfXXp1uVIbP39qEBCKtGDBgkPY6bAo\na/Nd+QDAX/BQ5OXLlx/AJObNm3cYbVBGNqmcnJwoRp+VlSVGuebNmz9H3Q7uz9bW9hboAUaow47d\nokUL8Q7PQITb8cWWhKqq6jNNTc3/oDDggivAB4AlS5Yc5Au0tr5wBfz8/FIxNnbqkpKSUPSVNwYA\nc37cuHEn2RwwVkREhAhjbdiwQRw74eImL+DG6OrqPsQ9niHrQqyyAHqZUOtFLjSneA218e9OE88t\nIbNEN5p5ay21PO5KNme8yOeKL2mG2ZFpaBeafHYpqc0yJ6WhnNXQ600LgIFLeEzELixMI2uTMizM\n5gZqzxEXqA0YQIudHrsco+On72SdG5/uQwMAnIVgc0OAErzCdGfKKw9wMtpOPTtfxTgs7dp7cB/x\nxlBT+VMAAKbn2LFjv2eK1qxZs5c9e/a8kJqaWqNPygcAmMwzZsw4hrqLFy+KlYYPADDRawIA1Hft\n2lW8ww8dOvQszHX43qtXrxYH1VDHQIQFTZgSYzcHYPEL45lZADUBQE192XPhDt27d0982EJeAGAx\nAPRlbk///v3PMYsDgIU5sRhMy5Yty+WJNv/PArAlKw4A7Db2IMtNbjS1eAX53g2gTtnDySarP1c8\n6dOb68l6Rx/6pGQVOYUPJKvVriT4jEsXVmMBSFNSloqDkkMZVq77ah9bkFjQPb16XWhoAKBnqf8b\nU2ZkLOYunnd4c6BfmrQCywP93isAYMeFz898ZPjYCOTB7JW2GKqLAUj2gTJKugBIE/JdAPRZu3Zt\nBjOxcYUpfvv27SCY4gigoY4pEOjZzmpkZFQGfxsLE0q3dOnSA0hP1mYBuLq6it2HmvrCXGc8g9fL\nly+HwKqQxwVAQBPxBsiSyRauD5MPM/vZcwCe0uTNb69KA7pzh3oG6pIql/ZTmWlC+usdyH33aNIO\ntifNIFvS2NaOXDNG0Pj8xTQ653NSmW5MauNNqUk/bVLt2vINF0AeHhgtXChjG9NSLGYcFGpIAHDi\n9IlIpvxDxw47K4/84Dq9dwDADgTTGUqBGIA8E5AFADAeFBcLHYrAdm5+EBA02GmZosP9KC19HYFu\n127duTWMn3I3GkwOrRTPvBATBUdYZnyxQkvGT4EVEOwB9wGnOGLKZFhDzrkP4oKyNO5tfHr4kGrd\neklppaWmQfwX3TtmyuRUnxSvXhhAPjAnKJiZq8YLoW5IBNgOgwKTDKhg7C+U2evIcX+Pwd1CCCEi\nIyOj2pXBR9sQL5Ljis3ITnWXqQcT5hG8U1O9v1HUdHCILrbDCr6yWKvVSkRTdvL+bpnNe/JqpTSq\nwPsbL/yj/m4lJWzHfLIXi5pbY2q9PnPUvb3d0bq0hTwNsnsoV0uI82zzW1bMxIp8ItfhbZA0OT5u\nnpfZZbw7E+bdmbaW3cXffhgCVJY3TDe5kQHgckRcEmylgoq5m7F3sWhrddVz1rwntrTIfRTJ1Ty2\nUXxmO37rLyMpjQZ2QstjwJEQROn+SL5njvhe06KkHKWhQ9D7WyJAbrjYJzkRkVQK2lKoudxD1Y3z\nLUt4a5LqB81ahhrfP7gGPq3RzJdfTnYjTpyLtxZxxuvfNFcblysmnsozYhsTqxBMuYdlcmWO1j2w\nGTnqx2iwf9Nb9XkZTNnZPrMUzqx7uGdhnHOZmTVtV3wm49q5rDUu8vd7Ws8kHkz+4wp3/1Dp6nB3\nNRpvV52T1l7rbZfZ2zZ+y5bLrA3V0oq1J2z65pvlmbYP2zQ6OSp/ZyGE37N4fxBa5Ce4Hpf5SIzt\nLQNZbJy0T6oD3TwAuCBwfJ/4wcpvn2GvmSTJWjkQ1sxX6wJQP7XRdoqJV9fbyOkNAW8Tl4y9hzmj\nsXT0nLUVqCmN7Vw8xAV/tXnZe33xc2YkAkUWjGOF+WMprJHsnzLFSVGhj01Ag3ybMbJxd32v48oq\nHLv0pH2WpyydSBrcDI5otlYfcmfw/6fUTKrGjpTzSc2XMeW1bmXUxCtdZCZJ5aJ7N0hrrAn8ZRrn\n3fwvjKbHOIO5DzOl3xyZqeePHD1xsnkGo8XwRHmwzZqHHGvSKkUfUtqWRgyXPzHdkCLz0nDqSwHY\nCWRz6oGe9G3BdNMRWOMhKkvlBWHc5ZbVU6IpVoMvBVjwmz3tvuyUlwGMTbJxbw/GHC+IvQiIUAWj\nUkS3MmhYfCk0r2qQzYUX+2h2zZbIs9Jv17+h0ezKUoIbBK4uJjIjyEj3nTNHC8zhtyJjfRD3tx67\nPGcWS1hRYnbXlvK1s/5rkZ2UcDn+sIWb8Gf1MyBR5Yo6G8sTxubqHwaEEl/b+vZhRQ/mTOb5LR5V\nCGkVb47FMjWTE+OvhR57+/+oRlcIEsK5zE8oNm57sH6C3E11XpySV4LgLUYZkmWoU0Uobkyo3XZd\nVTyKsTEgvkP04Bfp1Fcn1hsbpN1+dN8GOmDdmbBQv87XlrrY1n6aBZzG5pEqWv3l0Ki2E4v+AZsB\njEJ35i9X6+LvvNktO4vmwpb0ZhOnx8nN9aGFVNYWeVzIjmhnIJ4oubeUHT1fJj//g6Xgoxpx8XPf\n1zkWbDMrFLkr96elHoT+s9I/Ff8oh3Msh+G3W/8dJVHb/Fm10HM3uVGVQq12XKp9gPGJu9eu/aw1\nB4K6+bUFLJJbQkeRlRvAGUMDnp6rSjlzo4Xdt/f5EAtGlzBYWtMWRfVvrVpKaB0h7lXEzjdGPtHX\nr7nHsD0krfxA44THsUUXpdz0uhzfKeRnO1JBHtrcHcwqSD4nNqM9iT0IMxb1uJb6hZSGqWMyzyJJ\nTvtHBf4S1qkJVPHn/PSgZf2OhJuNrAvVbImdKCX0r1LwRKZfc6h6BdldzdP5r1OzCpb3mfQVKP2x\nf+YvAy6qSsrSmN2MEB6XpXb3z6fHmd+r9fXEkA2XsZRtHlTGQ8VSAR3uSj8AdCYBXCMXr4HmN0ZV\nxAQcfK1TEXbsrOkFb6WeHZzg6/vSPvZNHFjVH+T9yiZsAv7eCP7J1ZJr4X6h2e3FYmVDU5FbxyJc\nL4NbwJr0Ia1vZF+36bEQoGAqRrHt3fLB1pCbuIuM8iSkgBF4jDL2/Tnmq4wHu1v/33PUDyD30sRL\nxgzVTeiz7SCQ2rK7V/IN8yvbbc96RtE06PpPoCGqp7tbgWB7mvCuFR+R9+NuVAnUcoB9X2RkStz7\neibQ7W+6S96lFKJj9oVj18mhdRNi0bQXnhMH4GSfMm2vCYLM7zd/4i/v/cl5/UnuWVLVuyCDQe/O\nPpcoejbmlEH6jOi8C/5A3/2DCVX7v0g4vB5Oyr3u+XfsclBMpxDe0BrJBrUM6pi/frrn/2KOaOvu\n8R6U1C9pr7dYlHUuFnY1TNuLDiRz6N3w09v1r6NZ/0NyCc6ff2aDXVYtNqhqUTvBexiOovXq7WL7\nl2y5NmnUdgX6gC9pZs/uO3PAijGl/uSFmN8+wqPaeulWZbGuujz6sUb7YhyhMeG9Ne7wk4Oxv+bH\npsdtY+JjLTW3xFs3PDjjS/jJEBSU4xoz+cs5P/+BQJJb8r+vBjbFrSlRFTfrXyZvg3X4kHbTlYf4\nePgz3LyDK6S4ALZlJUH3oUxdvbBPw9vf+uy6T8YhOKFG/ZZZHa1R0LUt/GULd5EVHW9eJnF9W2z5\nBn0OLvC7pDvezG2UfHD6q8jDwaVvf7d9s3nxvJg8eNUgI9DMVrmhSYKoO9M3+eBh8cP14zaafH1X\n18XvPQfhVz5ItdQixlB8uNGX8+g0ddPh3UUrzcM6aNSqVCE/c1X9kDW3lHrQeWbl8s8e2/uKM6hC\nc2F2B7+sVv6Ubr/kA1fbZCN9/ZjpYVumvnvmuvcdn/0Hs6gXoMxXaMUAAAAASUVORK5CYII=", 0);
        // BitmapFactory returns null if the bytes cannot be decoded as an image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Every call returns a new drawable, and each one decodes its own copy of the bitmap.
     */
    public static Drawable getPoweredByIxveVioLogoDrawable() {
        return new LogoDrawable();
    }
}
