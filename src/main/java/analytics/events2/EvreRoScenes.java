/*
 * Defines three single-instance SceneBase implementations, each tied to a key that begins
 * "soothing-handle-". Every scene forwards getEventName and getProperties through
 * EvreRoScenes.DefaultImpls to SceneBase.DefaultImpls, so all output beyond the key is decided
 * there. Equality is by class, with a constant hashCode per class, so any two objects of the same
 * scene class compare equal.
 */
package analytics.events2;

import java.util.Map;
import org.jetbrains.annotations.NotNull;
import tracking2.SceneBase;

public interface EvreRoScenes extends SceneBase {
	/**
	 * Static helpers each scene calls with itself; they add no logic and pass the scene straight
	 * to SceneBase.DefaultImpls.
	 */
	public abstract static class DefaultImpls {
		@NotNull
		public static String getEventName(@NotNull EvreRoScenes scene) {
			return SceneBase.DefaultImpls.getEventName(scene);
		}

		@NotNull
		public static Map<String, Object> getProperties(@NotNull EvreRoScenes scene) {
			return SceneBase.DefaultImpls.getProperties(scene);
		}
	}

	public static final class CustomScene implements EvreRoScenes {
		@NotNull
		public static final EvreRoScenes.CustomScene INSTANCE;
		@NotNull
		private static final String key = "soothing-handle-custom-scene";

		private CustomScene() {
		}

		@Override
		@NotNull
		public String getEventName() {
			// The result comes from SceneBase.DefaultImpls, reached through
			// EvreRoScenes.DefaultImpls with this scene as the argument.
			return EvreRoScenes.DefaultImpls.getEventName(this);
		}

		@Override
		@NotNull
		public Map<String, Object> getProperties() {
			return EvreRoScenes.DefaultImpls.getProperties(this);
		}

		@Override
		@NotNull
		public String getKey() {
			return key;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Any CustomScene equals any other, which keeps equals consistent with the fixed
			// hashCode below.
			if (!(o instanceof EvreRoScenes.CustomScene)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -1749717393;
		}

		@Override
		public String toString() {
			return "CustomScene";
		}

		static {
			INSTANCE = new EvreRoScenes.CustomScene();
		}
	}

	public static final class Player implements EvreRoScenes {
		@NotNull
		public static final EvreRoScenes.Player INSTANCE;
		@NotNull
		private static final String key = "soothing-handle-player";

		private Player() {
		}

		@Override
		@NotNull
		public String getEventName() {
			return EvreRoScenes.DefaultImpls.getEventName(this);
		}

		@Override
		@NotNull
		public Map<String, Object> getProperties() {
			return EvreRoScenes.DefaultImpls.getProperties(this);
		}

		@Override
		@NotNull
		public String getKey() {
			return key;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Class-based equality again, paired with this class's own constant hashCode.
			if (!(o instanceof EvreRoScenes.Player)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 581555085;
		}

		@Override
		public String toString() {
			return "Player";
		}

		static {
			INSTANCE = new EvreRoScenes.Player();
		}
	}

	public static final class TutorialScreen implements EvreRoScenes {
		@NotNull
		public static final EvreRoScenes.TutorialScreen INSTANCE;
		@NotNull
		private static final String key = "soothing-handle-tutorial";

		private TutorialScreen() {
		}

		@Override
		@NotNull
		public String getEventName() {
			return EvreRoScenes.DefaultImpls.getEventName(this);
		}

		@Override
		@NotNull
		public Map<String, Object> getProperties() {
			return EvreRoScenes.DefaultImpls.getProperties(this);
		}

		@Override
		@NotNull
		public String getKey() {
			return key;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof EvreRoScenes.TutorialScreen)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -1740954090;
		}

		@Override
		public String toString() {
			return "TutorialScreen";
		}

		static {
			// The static block runs when the class loads, so INSTANCE is set before any caller can
			// read it.
			INSTANCE = new EvreRoScenes.TutorialScreen();
		}
	}
}
