/*
 * Implements many unrelated two-argument functions in one class, with the Int kind set at
 * construction choosing which branch of invoke runs. Most branches flatten Compose text and
 * geometry values into lists or primitives through a SaverScope. Other branches emit composable
 * UI, post link events, build themed block styles, fold coroutine context elements or look up
 * kotlinx serializers. Branches that need typed arguments cast p1 and p2 and pass them to
 * invoke(Composer, Int), offset or parametrizedSerializer, which switch on the same kind. Passing
 * arguments of the wrong type raises ClassCastException at the cast.
 */
package app.ui.state

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import com.cysanix.hampshire.R
import components.ContentPlaceholder
import core.EventBus
import core.LocalThemeTypography
import core.defaultBlockStyles
import defaults.defaultButtonBlockStyle
import defaults.defaultHeroBlockStyle
import events.DeepLinkEvent
import events.WebLinkEvent
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import palette.Palette
import ui.layout.h1_2

/**
 * Shared implementation of several two-argument lambdas; [kind] selects which one runs.
 */
class SaverFunction(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Depending on the branch, p1 is the SaverScope, a Composer or a fold accumulator, and
     * branches that only read p2 ignore it. Any kind above 26 falls to the else branch, which is
     * the nullable serializer lookup.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val offset = p2 as Offset
                // An unspecified offset is saved as false rather than a list, so restoring must
                // check for false first; Offset(3f, 4f) becomes [3.0, 4.0].
                if (offset == Offset.Unspecified) false else arrayListOf(offset.x, offset.y)
            }
            1 -> {
                val scope = p1 as SaverScope
                val style = p2 as ParagraphStyle
                // Nested values go through their own Savers with the same scope, while textAlign
                // and textDirection are stored as they are.
                val lineHeight = save(style.lineHeight, TextUnit.Saver, scope)
                val textIndent = save(style.textIndent, TextIndent.Saver, scope)
                // Entries are read back by position: index 0 is align, 1 direction, 2 line height
                // and 3 indent.
                arrayListOf(style.textAlign, style.textDirection, lineHeight, textIndent)
            }
            2 -> {
                val scope = p1 as SaverScope
                val shadow = p2 as Shadow
                // Saved as [color, offset, blurRadius], with blurRadius left as a plain Float.
                arrayListOf(
                    save(shadow.color, Color.Saver, scope),
                    save(shadow.offset, Offset.Saver, scope),
                    shadow.blurRadius
                )
            }
            3 -> {
                val scope = p1 as SaverScope
                val style = p2 as SpanStyle
                // Fourteen entries are read back by position, and index 5 always holds the
                // constant -1, so adding or removing any entry shifts every later index.
                arrayListOf(
                    save(style.color, Color.Saver, scope),
                    save(style.fontSize, TextUnit.Saver, scope),
                    save(style.fontWeight, FontWeight.Saver, scope),
                    style.fontStyle,
                    style.fontSynthesis,
                    -1,
                    style.fontFeatureSettings,
                    save(style.letterSpacing, TextUnit.Saver, scope),
                    save(style.baselineShift, BaselineShift.Saver, scope),
                    save(style.textGeometricTransform, TextGeometricTransform.Saver, scope),
                    save(style.localeList, LocaleList.Saver, scope),
                    save(style.background, Color.Saver, scope),
                    save(style.textDecoration, TextDecoration.Saver, scope),
                    save(style.shadow, Shadow.Saver, scope)
                )
            }
            // A decoration is stored only as its mask Int, so combined decorations are kept as one
            // number.
            4 -> (p2 as TextDecoration).mask
            5 -> {
                val transform = p2 as TextGeometricTransform
                // A transform with scaleX 1f and skewX 0f is saved as [1.0, 0.0].
                arrayListOf(transform.scaleX, transform.skewX)
            }
            6 -> {
                val scope = p1 as SaverScope
                val indent = p2 as TextIndent
                // The first-line and rest-line indents are each saved through TextUnit.Saver, in
                // that order.
                arrayListOf(
                    save(indent.firstLine, TextUnit.Saver, scope),
                    save(indent.restLine, TextUnit.Saver, scope)
                )
            }
            7 -> {
                val range = p2 as TextRange
                // TextRange(2, 5) becomes [2, 5], and a collapsed cursor at 3 becomes [3, 3].
                arrayListOf(range.start, range.end)
            }
            8 -> {
                val unit = p2 as TextUnit
                // The value and the unit type are stored separately because the number alone loses
                // its unit, so 14.sp becomes [14.0, its type].
                arrayListOf(unit.value, unit.type)
            }
            // Kinds 9 and 10 keep only the a property of their argument.
            9 -> (p2 as t1.c0_2).a
            10 -> (p2 as t1.d0_2).a
            11 -> {
                val scope = p1 as SaverScope
                val value = p2 as TextFieldValue
                // Only the annotated text and the selection are saved, and the composition range
                // of the value is not part of the list.
                arrayListOf(
                    save(value.annotatedString, AnnotatedStringSaver, scope),
                    save(value.selection, TextRange.Saver, scope)
                )
            }
            12 -> {
                // Kinds 12, 15, 16 and 19 forward to the composable overload, converting the
                // changed flags with toInt and returning Unit.
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            // The result of h() is wrapped in a single-element list.
            13 -> listOf((p2 as s5.p_2).h())
            14 -> {
                // Joins with one space, so "a" and "b" give "a b", and an empty first string
                // yields " b".
                val s1 = p1 as String
                val s2 = p2 as String
                "$s1 $s2"
            }
            15 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            16 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            17 -> {
                val url = p1 as String?
                val deepLink = p2 as String?
                // A deep link takes precedence over the plain url
                if (!deepLink.isNullOrEmpty()) {
                    // Empty strings count as absent, so url "u" with deepLink "" posts a
                    // WebLinkEvent, and when both are null or empty nothing is posted.
                    EventBus.post(DeepLinkEvent(deepLink))
                } else if (!url.isNullOrEmpty()) {
                    EventBus.post(WebLinkEvent(url))
                }
                Unit
            }
            18 -> {
                // Starts from the default block styles and replaces only the button and hero
                // styles: the hero title uses the theme headline tinted with the palette headline
                // color, and the button uses primary with onPrimary text.
                val colors = Palette.colors
                val blockStyles = defaultBlockStyles()
                val heroStyle = defaultHeroBlockStyle()
                val heroBlockStyle = heroStyle.copy(
                    titleTextStyle = LocalThemeTypography.current.headline.copy(color = colors.headline),
                    accentColor = Color(0xFFE0E0E0)
                )
                val buttonStyle = defaultButtonBlockStyle()
                val buttonBlockStyle = buttonStyle.copy(
                    backgroundColor = colors.primary,
                    textStyle = LocalThemeTypography.current.button.copy(color = colors.onPrimary)
                )
                blockStyles.copy(buttonBlockStyle = buttonBlockStyle, heroBlockStyle = heroBlockStyle)
            }
            19 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            // Kinds 20 to 22 share offset, which switches on kind again, so kind 22 reaches its
            // else branch and yields 0.
            20 -> offset(p1 as je.l_2, p2 as je.c_2)
            21 -> offset(p1 as je.l_2, p2 as je.c_2)
            22 -> offset(p1 as je.l_2, p2 as je.c_2)
            23 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Used as a fold step: starting from "", elements A and B give "A" and then "A,
                // B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            24 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first means an element whose key is already present
                // replaces the old entry instead of being added twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Keep the interceptor last so it is found quickly
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            // For acc [Job, Dispatcher] plus Name, left is Job and the result is
                            // ((Job, Name), Dispatcher).
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            // Compares through ug.s_2.b and maps a null result to 0.
            25 -> ug.s_2.b(p1 as ug.q_2, p2 as ug.q_2) ?: 0
            26 -> parametrizedSerializer(p1 as KClass<Any>, p2 as List<KType>)
            else -> parametrizedSerializer(p1 as KClass<Any>, p2 as List<KType>)
        }
    }

    /**
     * Kind 19 and every unlisted kind fall to ContentPlaceholder. The icons have no content
     * description and take their tint from LocalContentColor.
     */
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            12 -> Text("Next")
            15 -> Icon(
                painterResource(R.drawable.bridge_ui_compose_ic_back),
                contentDescription = null,
                tint = LocalContentColor.current
            )
            16 -> Icon(
                painterResource(R.drawable.bridge_ui_compose_ic_share),
                contentDescription = null,
                tint = LocalContentColor.current
            )
            else -> ContentPlaceholder(h1_2.d(Modifier))
        }
    }

    /**
     * Integer division truncates, so kind 20 with e() = 101 and a.d = 40 gives 30, and kind 21
     * gives 61. If a.d exceeds e(), both results are negative.
     */
    fun offset(layout: je.l_2, item: je.c_2): Int {
        return when (kind) {
            20 -> (layout.e() - item.a.d) / 2
            21 -> layout.e() - item.a.d
            else -> 0
        }
    }

    fun parametrizedSerializer(clazz: KClass<Any>, types: List<KType>): KSerializer<out Any?>? {
        return when (kind) {
            26 -> {
                // The !! turns a null serializer list into a NullPointerException. The lambda
                // reads types[0], so an empty type list fails whenever it is called.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
            }
            else -> {
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // The same lookup wrapped with nullable, and a null lookup result stays null.
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }?.nullable
            }
        }
    }

    /**
     * Each field is one shared instance that holds only its kind.
     */
    companion object {
        @JvmField val offsetSave: SaverFunction = SaverFunction(0)
        @JvmField val paragraphStyleSave: SaverFunction = SaverFunction(1)
        @JvmField val shadowSave: SaverFunction = SaverFunction(2)
        @JvmField val spanStyleSave: SaverFunction = SaverFunction(3)
        @JvmField val textDecorationSave: SaverFunction = SaverFunction(4)
        @JvmField val textGeometricTransformSave: SaverFunction = SaverFunction(5)
        @JvmField val textIndentSave: SaverFunction = SaverFunction(6)
        @JvmField val textRangeSave: SaverFunction = SaverFunction(7)
        @JvmField val textUnitSave: SaverFunction = SaverFunction(8)
        @JvmField val firstTextAnnotationSave: SaverFunction = SaverFunction(9)
        @JvmField val secondTextAnnotationSave: SaverFunction = SaverFunction(10)
        @JvmField val textFieldValueSave: SaverFunction = SaverFunction(11)
        @JvmField val nextLabel: SaverFunction = SaverFunction(12)
        @JvmField val listStateSave: SaverFunction = SaverFunction(13)
        @JvmField val joinWithSpace: SaverFunction = SaverFunction(14)
        @JvmField val backIcon: SaverFunction = SaverFunction(15)
        @JvmField val shareIcon: SaverFunction = SaverFunction(16)
        @JvmField val linkHandler: SaverFunction = SaverFunction(17)
        @JvmField val themedBlockStyles: SaverFunction = SaverFunction(18)
        @JvmField val placeholderContent: SaverFunction = SaverFunction(19)
        @JvmField val startOffset: SaverFunction = SaverFunction(22)
        @JvmField val elementsToString: SaverFunction = SaverFunction(23)
        @JvmField val plusElement: SaverFunction = SaverFunction(24)
        @JvmField val comparison: SaverFunction = SaverFunction(25)
        @JvmField val parametrizedSerializerLookup: SaverFunction = SaverFunction(26)
        @JvmField val nullableParametrizedSerializerLookup: SaverFunction = SaverFunction(27)
    }
}
