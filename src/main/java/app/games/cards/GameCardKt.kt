/*
 * Renders game cards with Compose ConstraintLayout in two overloads. The overload taking only a
 * modifier lays out an empty full-width row pinned to the top-start corner. The other shows a
 * game's title and synopsis in a padded column and makes the whole card clickable through onClick.
 * It also overlays a heart icon at the column's top-right corner, but only when the game is marked
 * favorite.
 */
package app.games.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.games.discovery.models.GraphQLGame

@Composable
fun GameCard(
    modifier: Modifier = Modifier
) {
	ConstraintLayout(
		modifier = modifier
	) {
		val cardContent = createRef()
		
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.constrainAs(cardContent) {
					// Only top and start are linked, so the row sits in the top-start corner and
					// takes its width from fillMaxWidth, not from constraints.
					top.linkTo(parent.top)
					start.linkTo(parent.start)
				},
			horizontalArrangement = Arrangement.spacedBy(8.dp)
		) {
		}
	}
}

@Composable
fun GameCard(
    modifier: Modifier = Modifier,
    game: GraphQLGame,
    onClick: () -> Unit
) {
    // Clickable is applied to the outer layout, so a tap anywhere on the card, the icon included,
    // calls onClick.
    ConstraintLayout(
        modifier = modifier
            .clickable { onClick() }
    ) {
        // Both refs are created on every composition, but favoriteIcon is attached only when the
        // icon is drawn.
        val (cardContent, favoriteIcon) = createRefs()
        
        // Card content with title and subtitle
        Column(
            modifier = Modifier
                .constrainAs(cardContent) {
                    // Linking all four sides to the parent centres the column inside the layout.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The title and the synopsis are each capped at two lines and end with an ellipsis
            // when cut.
            Text(
                text = game.title,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            
            Text(
                text = game.synopsis,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        
        // Favorite icon positioned at top-right corner of the card content
        if (game.gameSummary.isFavorite) {
            // Padding comes before size, so the icon takes a 40dp square (8 + 24 + 8), with the
            // 24dp glyph inset 8dp from the corner.
            Icon(
                imageVector = Icons.Default.Favorite,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp)
                    .constrainAs(favoriteIcon) {
                        // Anchoring to cardContent rather than to the parent keeps the icon on the
                        // column's top-right corner.
                        top.linkTo(cardContent.top)
                        end.linkTo(cardContent.end)
                    },
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
