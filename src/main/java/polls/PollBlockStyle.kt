package polls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Colours and text styles of a poll block, as poll.createStyles builds them. */
class PollBlockStyle(
    val backgroundColor: Color,
    val titleTextStyle: TextStyle,
    val optionColor: Color,
    val optionTextStyle: TextStyle,
    val selectedOptionColor: Color,
    val resultTextStyle: TextStyle,
    val progressColor: Color,
    val progressTrackColor: Color
)
