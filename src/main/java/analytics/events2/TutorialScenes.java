/*
 * Defines four tutorial scenes under a nested TutorialScene interface, each a single-instance
 * SceneBase implementation with a fixed key ending in "-tutorial". Event name and properties pass
 * through two levels of static helpers: a scene calls TutorialScene.DefaultImpls, which calls
 * TutorialScenes.DefaultImpls, which calls SceneBase.DefaultImpls. Unlike the scene classes in
 * BottomSheets and EvreRoScenes, these override neither equals nor hashCode, so they compare by
 * identity, which holds up because each class builds only its INSTANCE.
 */
package analytics.events2;

import java.util.Map;
import org.jetbrains.annotations.NotNull;
import tracking2.SceneBase;

public interface TutorialScenes extends SceneBase {
	/**
	 * Last step before SceneBase.DefaultImpls; the nested TutorialScene helpers below call these.
	 */
	public abstract static class DefaultImpls {
		@NotNull
		public static String getEventName(@NotNull TutorialScenes scene) {
			return SceneBase.DefaultImpls.getEventName(scene);
		}

		@NotNull
		public static Map<String, Object> getProperties(@NotNull TutorialScenes scene) {
			return SceneBase.DefaultImpls.getProperties(scene);
		}
	}

	public interface TutorialScene extends TutorialScenes {
		/**
		 * Adds one forwarding layer that returns the outer helpers' result unchanged, so tutorial
		 * scenes get the same name and properties SceneBase would give.
		 */
		public abstract static class DefaultImpls {
			@NotNull
			public static String getEventName(@NotNull TutorialScene scene) {
				return TutorialScenes.DefaultImpls.getEventName(scene);
			}

			@NotNull
			public static Map<String, Object> getProperties(@NotNull TutorialScene scene) {
				return TutorialScenes.DefaultImpls.getProperties(scene);
			}
		}

		public static final class BassinetTutorial implements TutorialScene {
			@NotNull
			public static final TutorialScene.BassinetTutorial INSTANCE;
			@NotNull
			private static final String KEY = "bassinet-tutorial";

			private BassinetTutorial() {
			}

			@Override
			@NotNull
			public String getEventName() {
				// Goes to TutorialScene.DefaultImpls, then TutorialScenes.DefaultImpls, then
				// SceneBase.DefaultImpls, each time with this scene as the argument.
				return TutorialScene.DefaultImpls.getEventName(this);
			}

			@Override
			@NotNull
			public Map<String, Object> getProperties() {
				return TutorialScene.DefaultImpls.getProperties(this);
			}

			@Override
			@NotNull
			public String getKey() {
				return KEY;
			}

			static {
				INSTANCE = new TutorialScene.BassinetTutorial();
			}
		}

		public static final class PlayardTutorial implements TutorialScene {
			@NotNull
			public static final TutorialScene.PlayardTutorial INSTANCE;
			@NotNull
			private static final String KEY = "playard-tutorial";

			private PlayardTutorial() {
			}

			@Override
			@NotNull
			public String getEventName() {
				// Same three-step route as the other tutorial scenes; changing any layer changes
				// all four.
				return TutorialScene.DefaultImpls.getEventName(this);
			}

			@Override
			@NotNull
			public Map<String, Object> getProperties() {
				return TutorialScene.DefaultImpls.getProperties(this);
			}

			@Override
			@NotNull
			public String getKey() {
				return KEY;
			}

			static {
				INSTANCE = new TutorialScene.PlayardTutorial();
			}
		}

		public static final class RockerTutorial implements TutorialScene {
			@NotNull
			public static final TutorialScene.RockerTutorial INSTANCE;
			@NotNull
			private static final String KEY = "rocker-tutorial";

			private RockerTutorial() {
			}

			@Override
			@NotNull
			public String getEventName() {
				return TutorialScene.DefaultImpls.getEventName(this);
			}

			@Override
			@NotNull
			public Map<String, Object> getProperties() {
				return TutorialScene.DefaultImpls.getProperties(this);
			}

			@Override
			@NotNull
			public String getKey() {
				return KEY;
			}

			static {
				INSTANCE = new TutorialScene.RockerTutorial();
			}
		}

		public static final class SwingTutorial implements TutorialScene {
			@NotNull
			public static final TutorialScene.SwingTutorial INSTANCE;
			@NotNull
			private static final String KEY = "swing-tutorial";

			private SwingTutorial() {
			}

			@Override
			@NotNull
			public String getEventName() {
				return TutorialScene.DefaultImpls.getEventName(this);
			}

			@Override
			@NotNull
			public Map<String, Object> getProperties() {
				return TutorialScene.DefaultImpls.getProperties(this);
			}

			@Override
			@NotNull
			public String getKey() {
				return KEY;
			}

			static {
				INSTANCE = new TutorialScene.SwingTutorial();
			}
		}
	}
}
