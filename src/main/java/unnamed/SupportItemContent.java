/*
 * Renders fixed pieces of several lists, with kind choosing which one: a keys header with
 * subtitle, a loading line, an empty-keys hint, an achievements label and note, a backup-channel
 * stat label, a pending-locations message, a nothing-found line, or a home-network setting card.
 * Colors come from the AppColors held in source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SupportItemContent implements ComposableFunction3 {
    /**
     * Values 0 to 8 expect an ItemScope receiver; any other value, negative included, takes the
     * default branch and expects a GroupScope, so a mismatched receiver throws ClassCastException.
     */
    public final int kind;
    /**
     * Text colors are read from it on each composition, and the default branch hands it on to
     * SettingIcon.
     */
    public final AppColors source;

    public SupportItemContent(AppColors source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Every branch casts its arguments, rejects a null receiver through checkNotNullParameter,
     * then calls composer.shouldExecute with bit 0 of the flags and whether ($changed & 17)
     * differs from 16; when it declines, skipToGroupEnd keeps the previous output in place.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ItemScope item = (ItemScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int $changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    AppColors app = this.source;
                    long titleColor = app.titleColor;
                    FontWeights fontWeights = FontWeights.heading;
                    // Heading "My keys" at 22 sp in titleColor and heading weight, followed by a
                    // 13 sp subtitleColor line about traffic used and connected devices.
                    Texts.text("Мои ключи", null, titleColor, TextSizes.sp(22), fontWeights, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    Texts.text("Сколько трафика ушло и какие устройства подключены", null, app.subtitleColor, TextSizes.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope item2 = (ItemScope) scopeArg;
                UiComposer composer2 = (UiComposer) composerArg;
                int $changed2 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if (composer2.shouldExecute($changed2 & 1, ($changed2 & 17) != 16)) {
                    // Loading text at 14 sp in subtitleColor.
                    Texts.text("Загружаю…", null, this.source.subtitleColor, TextSizes.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 262122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ItemScope item3 = (ItemScope) scopeArg;
                UiComposer composer3 = (UiComposer) composerArg;
                int $changed3 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                if (composer3.shouldExecute($changed3 & 1, ($changed3 & 17) != 16)) {
                    // Text saying no keys exist yet and pointing to creating one in the website
                    // account, at 14 sp.
                    Texts.text("Ключей пока нет. Создай ключ в кабинете на сайте.", null, this.source.subtitleColor, TextSizes.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24582, 0, 262122);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ItemScope item4 = (ItemScope) scopeArg;
                UiComposer composer4 = (UiComposer) composerArg;
                int $changed4 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                if (composer4.shouldExecute($changed4 & 1, ($changed4 & 17) != 16)) {
                    long color2 = this.source.subtitleColor;
                    FontWeights fontWeights2 = FontWeights.heading;
                    long fontSize2 = TextSizes.sp(11);
                    // Upper-case "ACHIEVEMENTS" label at 11 sp in heading weight, padded via b.j
                    // with 8.
                    Texts.text("ДОСТИЖЕНИЯ", androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13), color2, fontSize2, fontWeights2, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1597494, 0, 262056);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ItemScope item5 = (ItemScope) scopeArg;
                UiComposer composer5 = (UiComposer) composerArg;
                int $changed5 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item5, "$this$item");
                if (composer5.shouldExecute($changed5 & 1, ($changed5 & 17) != 16)) {
                    long color3 = this.source.subtitleColor;
                    long fontSize3 = TextSizes.sp(12);
                    // 12 sp note that fish are exchanged for days of access in the account and in
                    // the bot, padded via b.j with 6.
                    Texts.text("Рыбки меняются на дни доступа в кабинете и в боте.", androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE, 0.0f, 6, 0.0f, 0.0f, 13), color3, fontSize3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24630, 0, 262120);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ItemScope item6 = (ItemScope) scopeArg;
                UiComposer composer6 = (UiComposer) composerArg;
                int $changed6 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item6, "$this$item");
                if (composer6.shouldExecute($changed6 & 1, ($changed6 & 17) != 16)) {
                    // Backup-channel stat label, described as covering outages at the main points,
                    // tinted with accentColor.
                    VpnScreensKt.StatLabel("🛟 Резервный канал", "на случай перебоев в основных точках", this.source.accentColor, composer6, 54);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ItemScope item7 = (ItemScope) scopeArg;
                UiComposer composer7 = (UiComposer) composerArg;
                int $changed7 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item7, "$this$item");
                if (composer7.shouldExecute($changed7 & 1, ($changed7 & 17) != 16)) {
                    long color4 = this.source.subtitleColor;
                    long fontSize4 = TextSizes.sp(13);
                    // 13 sp message that locations will appear once servers are ready, padded via
                    // b.g with 12.
                    Texts.text("Локации появятся, как только серверы будут готовы.", androidx.compose.foundation.layout.b.g(ModifierCompanion.INSTANCE, 12), color4, fontSize4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 24630, 0, 262120);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ItemScope item8 = (ItemScope) scopeArg;
                UiComposer composer8 = (UiComposer) composerArg;
                int $changed8 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item8, "$this$item");
                if (composer8.shouldExecute($changed8 & 1, ($changed8 & 17) != 16)) {
                    long color5 = this.source.subtitleColor;
                    long fontSize5 = TextSizes.sp(13);
                    // "Nothing found" at 13 sp, sized with c.c at fraction 1.0, padded via b.g
                    // with 16 and given TextAlignment(3).
                    Texts.text("Ничего не нашлось", androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f), 16), color5, fontSize5, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer8, 24630, 0, 261096);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ItemScope item6 = (ItemScope) scopeArg;
                UiComposer composer6 = (UiComposer) composerArg;
                int $changed6 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(item6, "$this$item");
                if (composer6.shouldExecute($changed6 & 1, ($changed6 & 17) != 16)) {
                    // Draws the same backup-channel label and color as kind 5.
                    VpnScreensKt.StatLabel("🛟 Резервный канал", "на случай перебоев в основных точках", this.source.accentColor, composer6, 54);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                GroupScope group = (GroupScope) scopeArg;
                UiComposer composer9 = (UiComposer) composerArg;
                int $changed9 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(group, "$this$Group");
                if (composer9.shouldExecute($changed9 & 1, ($changed9 & 17) != 16)) {
                    String key = "lan";
                    String title = "Домашняя сеть";
                    String desc = "Роутер, принтер и телевизор — всегда напрямую";
                    String value = null;
                    // Setting card keyed lan and titled Home network, describing router, printer
                    // and TV as always going direct, with no value and an icon from SettingIcon
                    // built with source and 12.
                    VpnScreensKt.SettingCard(key, title, desc, value, null, Checks.composableLambda(39108525, new SettingIcon(this.source, 12), composer9), composer9, 197046, 24);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
