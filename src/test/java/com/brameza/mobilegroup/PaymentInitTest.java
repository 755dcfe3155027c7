/*
 * Checks the payment code start as the main screen runs it, the card filter, and the
 * binding-adapter renderers for bar code, QR code and code text. `initAs` resets the shared
 * `PaymentCodeManager` status and stores a sign-in token when one is given. It then starts the
 * main screen, waits for the status `BindingAdapters` reports to settle, and returns that status.
 * The filter tests build config and card JSON by hand and call `CardFilter.filterCards` directly.
 * The current card in `AppDataProvider` decides between a fresh result and a cache result, so each
 * step sets or clears it first. The renderer tests bind codes to plain views and inspect the
 * bitmaps and text they get.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.util.JsonUtil;
import app.common.data.AppDataProvider;
import app.common.session.AppSession;
import app.config.model.CardFilter;
import app.notice2.BindingAdapters;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/** The payment code's start (as the main screen runs it) and the renderers the home tab binds. */
public class PaymentInitTest extends AppTestBase {

    /** The payment code's start as the main screen runs it, for the user of that token. */
    public StatusCode initAs(String token) throws Exception {
        // Resetting first keeps the wait below from passing on a status left by an earlier test.
        PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_UNINITIALIZED);
        // A null token stores no sign-in, so the main screen starts as a visitor.
        if (token != null) {
            prefs().edit().putString("saved_token", token).putString("user_has_logged_in", "true").apply();
        }
        startAsVisitor();
        assertTrue(app.idleUntil(() -> BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_UNINITIALIZED
                && BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_INITIALIZING, 20_000));
        return BindingAdapters.getPaymentCodeConfig();
    }

    @Test
    public void userWithABoundCardGetsOnlineCodes() throws Exception {
        assertEquals(StatusCode.SUCCESS, initAs("token-zhang-san"));
        GetCampusCardsBean.AdapterCurrentCardDataBean card = AppDataProvider.getInstance().getCurrentCard();
        assertEquals("20210001", card.account);
        // This user's current card is account 20210001, of type 2.
        assertEquals(2, card.type);
        // the card and its two accounts are offered (config type 0)
        assertEquals(3, AppDataProvider.getInstance().getAdapterCards().size());
        // A start that finds a bound card records `has_bind_card` true in the session preferences.
        assertTrue(AppSession.getInstance().preferences.getBoolean("has_bind_card", false));
    }

    @Test
    public void offlineCardSetsUpTheSigner() throws Exception {
        // the offline flag adds no preparation step to wait for
        PaymentCodeManager.Holder.instance.offlineEnabled = true;
        try {
            // `offlineEnabled` is set back in `finally`, so later tests in the same process get
            // online codes even when this assertion fails.
            assertEquals(StatusCode.SUCCESS_OFFLINECODE, initAs("token-li-si"));
        } finally {
            PaymentCodeManager.Holder.instance.offlineEnabled = false;
        }
        // The signer's pid is stored under `offline_code_pid` and begins with P followed by this
        // user's account, 20210002.
        assertTrue(AppSession.getInstance().preferences.getString("offline_code_pid", "").startsWith("P20210002"));
    }

    @Test
    public void visitorEndsNotBound() throws Exception {
        assertEquals(StatusCode.ERROR_FILTER_NO_BIND, initAs(null));
        // A visitor has no current card.
        assertNull(AppDataProvider.getInstance().getCurrentCard());
    }

    @Test
    public void cardFilterSkipsLostCardsAndKeepsTheChosenCard() {
        GetEcardConfigBean config = new GetEcardConfigBean();
        // With `showLost` "0", card 1, which has `lostflag` 1, is passed over and card 2, the
        // first one left, is chosen.
        config.data = "{\"type\":2,\"showLost\":\"0\"}";
        GetCampusCardsBean cards = JsonUtil.fromJson("{\"data\":{\"card\":["
                + "{\"account\":\"1\",\"lostflag\":1},{\"account\":\"2\"},{\"account\":\"3\"}]}}", GetCampusCardsBean.class);
        CardFilter filter = new CardFilter();

        assertEquals(StatusCode.ERROR_FILTER_SUCCESS, filter.filterCards(config, cards));
        assertEquals("2", filter.selectedCard.account);

        // Once card 3 is the current card, the filter keeps it and reports the cache result
        // instead of choosing card 2.
        AppDataProvider.getInstance().setCurrentCard(
                GetCampusCardsBean.AdapterCurrentCardDataBean.createOneCurrentCardDataBean_Card(cards.data.card.get(2)));
        assertEquals(StatusCode.ERROR_FILTER_SUCCESS_FOR_CACHE, filter.filterCards(config, cards));
        assertEquals("3", filter.selectedCard.account);

        AppDataProvider.getInstance().setCurrentCard(null);
        cards.data.card.remove(2);
        cards.data.card.remove(1);
        // Clearing the current card and leaving only the lost card gives `ERROR_FILTER_HAS_LOST`;
        // an empty list gives `ERROR_FILTER_NO_BIND` and sets `has_bind_card` false.
        assertEquals(StatusCode.ERROR_FILTER_HAS_LOST, filter.filterCards(config, cards));
        cards.data.card.clear();
        assertEquals(StatusCode.ERROR_FILTER_NO_BIND, filter.filterCards(config, cards));
        assertTrue(!AppSession.getInstance().preferences.getBoolean("has_bind_card", true));
    }

    @Test
    public void cardFilterReadsACachedAccountAgainFromTheCards() {
        GetEcardConfigBean config = new GetEcardConfigBean();
        config.data = "{\"type\":1,\"showLost\":\"0\"}";
        GetCampusCardsBean cards = JsonUtil.fromJson("{\"data\":{\"card\":[{\"account\":\"1\",\"accinfo\":["
                + "{\"type\":\"001\",\"name\":\"电子钱包\"},{\"type\":\"002\",\"name\":\"补助账户\"}]}]}}", GetCampusCardsBean.class);
        CardFilter filter = new CardFilter();
        GetCampusCardsBean.AdapterCurrentCardDataBean cached = GetCampusCardsBean.AdapterCurrentCardDataBean
                .createOneCurrentCardDataBean_Acc(cards.data.card.get(0), cards.data.card.get(0).accinfo.get(1));
        // The stale title shows that the filter reads the account again from the cards instead of
        // keeping the cached bean's fields.
        cached.title = "旧名称";
        AppDataProvider.getInstance().setCurrentCard(cached);
        // the card's second account is found and read anew
        assertEquals(StatusCode.ERROR_FILTER_SUCCESS_FOR_CACHE, filter.filterCards(config, cards));
        assertEquals("补助账户", filter.selectedCard.title);

        // an account that no card holds any more gives way to the first one
        cards.data.card.get(0).accinfo.remove(1);
        // With account 002 gone, the result is no longer a cache one and the first account, 001,
        // is chosen.
        assertEquals(StatusCode.ERROR_FILTER_SUCCESS, filter.filterCards(config, cards));
        assertEquals("001", filter.selectedCard.payAcc);

        // without config data the cached card is kept
        config.data = null;
        assertEquals(StatusCode.ERROR_FILTER_SUCCESS_FOR_CACHE, filter.filterCards(config, cards));
        assertEquals("001", filter.selectedCard.payAcc);
    }

    @Test
    public void barCodeIsDrawnAndHiddenForTheOfflinePrefix() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A 20-digit code is drawn as a 500 by 240 bitmap.
        BindingAdapters.setBarCodeImage(view, "12345678901234567890");
        Bitmap bar = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(500, bar.getWidth());
        assertEquals(240, bar.getHeight());

        // Twenty zeros followed by SO mark an offline code: the view hides and its drawable is
        // left with no bitmap.
        BindingAdapters.setBarCodeImage(view, "00000000000000000000SO0A0B");
        assertEquals(View.GONE, view.getVisibility());
        assertNull(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void offlineQrCarriesThePrefixAndTheHexBytes() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        BindingAdapters.setQrCodeImage(view, "12345678901234567890SO00FF7F80C3");
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The QR code is drawn 300 pixels wide.
        assertEquals(300, qr.getWidth());

        // read it back: unset pixels are transparent, so paint them white inside a white border
        int border = 40, size = qr.getWidth() + 2 * border;
        // For the 300-pixel code, size is 300 + 2 × 40 = 380. The array starts all white, so the
        // border and the unset pixels read as light.
        int[] pixels = new int[size * size];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Only a pixel whose value is exactly 0 counts as unset; any other value is
                // painted black at the offset position.
                if (qr.getPixel(x, y) != 0) {
                    pixels[(y + border) * size + x + border] = 0xFF000000;
                }
            }
        }
        // `TRY_HARDER` makes the ZXing reader search more thoroughly.
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(size, size, pixels))), Map.of(DecodeHintType.TRY_HARDER, true));
        // The expected payload is the 22-character prefix as bytes, followed by the five raw bytes
        // written by the hex pairs after SO. The renderer must therefore turn those pairs into
        // bytes, not encode them as text.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write("12345678901234567890SO".getBytes());
        expected.write(new byte[]{0x00, (byte) 0xFF, 0x7F, (byte) 0x80, (byte) 0xC3});
        List<?> segments = (List<?>) result.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS);
        // `BYTE_SEGMENTS` holds the raw bytes of the byte-mode segments, and the first segment
        // must match exactly.
        assertArrayEquals(expected.toByteArray(), (byte[]) segments.get(0));
        // The code must use error correction level H.
        assertEquals("H", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void codeTextShowsOnlyTheFirstFourDigits() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        BindingAdapters.setBarCodeText(view, "12345678901234567890SO0A");
        CharSequence text = view.getText();
        // "1234 ****** " is 4 + 1 + 6 + 1 = 12 characters, so the colour span must start at offset
        // 12, after the mask, in 0xFFFEAA33.
        assertTrue(text.toString().startsWith("1234 ****** "));
        assertTrue(!text.toString().contains("5678"));
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(0xFFFEAA33, spans[0].getForegroundColor());
        assertEquals(12, ((Spanned) text).getSpanStart(spans[0]));

        // An offline code hides the text view, and `getText` still returns non-null.
        BindingAdapters.setBarCodeText(view, "00000000000000000000SO0A");
        assertEquals(View.GONE, view.getVisibility());
        assertNotNull(view.getText());
    }
}
