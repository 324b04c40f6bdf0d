// Stand-in for the YouTube player screen of the outside video SDK (com.cysanix.video2; no registry
// serves it, and the first commit holds no body of it): only what the app calls, the intent whose
// VIDEO_ID_KEY extra app.ui.sponsor.SwitchLambda kind 10 reads. It shows nothing.
package com.cysanix.video2.youtube

import androidx.appcompat.app.AppCompatActivity

class YouTubeVideoActivity : AppCompatActivity()
