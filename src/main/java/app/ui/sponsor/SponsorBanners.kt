/*
 * Lays out the sponsors in one row, 16dp apart. Each sponsor is a tappable column whose optional
 * text and image appear only when present.
 */
package app.ui.sponsor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cysanix.bridge.core.domain.models.Sponsor

/**
 * One banner per sponsor, side by side: its text above its image; a tap hands the sponsor to
 * onSponsorClick.
 */
@Composable
fun SponsorBanners(
    modifier: Modifier = Modifier,
    sponsors: List<Sponsor>,
    onSponsorClick: (Sponsor) -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Banners follow list order, and an empty list leaves an empty row.
        sponsors.forEach { sponsor ->
            Column(
                Modifier.clickable { onSponsorClick(sponsor) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without text no label is drawn, and the image below gets a null content
                // description.
                sponsor.text?.let { Text(it) }
                // A sponsor with neither text nor image still yields an empty column that reacts
                // to taps.
                if (sponsor.imageUrl != null) {
                    AsyncImage(model = sponsor.imageUrl, contentDescription = sponsor.text, modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}
