/*
 * Shows one article: onCreate reads the article id from the fragment arguments and has the view
 * model load it without forcing a refresh. The view is a ComposeView that renders ArticleScreen
 * inside the app theme and then BridgeTheme.
 */
package app.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import about.BaseFragment
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.theme.ElraTecTheme
import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel

class ArticleFragment : BaseFragment(2) {

    val viewModel: BridgeArticleViewModel by viewModels<BridgeArticleViewModel>()

    /**
     * This is lazy, so it is first read in onCreate. It fails if the arguments or their
     * ARTICLE_ID_KEY string are missing.
     */
    val articleId: String by lazy {
        ArticleIdLambda(this, 0).invoke() as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadArticle(articleId, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ElraTecTheme.ThemedContent {
                    BridgeTheme.renderContent {
                        ArticleScreen(this@ArticleFragment)
                    }
                }
            }
        }
    }
}
