/*
 * Provides one shared instance of LivestockApps that exposes a fixed, ordered list of livestock
 * app entries, each built from a display name. Callers get the instance through getInstance. The
 * list is built the first time livestockApps is read and is reused for every later read.
 */
package net.zalvitro.rpc.v1.importing

/**
 * The private constructor means the companion's INSTANCE is the only object of this class, so
 * every caller sees the same list.
 */
class LivestockApps private constructor() {
    companion object Holder {
        /**
         * Created once, when the companion object is initialized, so getInstance only returns an
         * existing reference and never constructs anything.
         */
        private val INSTANCE = LivestockApps()
        fun getInstance(): LivestockApps {
            return INSTANCE
        }
    }
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build the list only once.
     * Later reads return that same List, in the order the names appear below.
     */
    val livestockApps: List<LivestockApp> by lazy {
        // Each name goes to LivestockApp exactly as written, including slashes, apostrophes and
        // parenthesized parts. Any lookup by name must therefore match this exact spelling.
        listOf(
            "AgriWebb",
            "Herdwatch",
            "Farmbrite",
            "Digitanimal / Datanimal",
            "Livestocked",
            "Isagri",
            "Agroptima",
            "CowManager",
            "365FarmNet",
            "Uniform-Agri",
            "Ranch Manager",
            "My Cattle Manager",
            "Equilab",
            "iLivestock",
            "CattleMax",
            "BarnManager",
            "Farm Matters",
            "Agrivi",
            "MilkingCloud",
            "My Sheep Manager",
            "My Goat Manager",
            "Ranchr",
            "Breedr",
            "Moocall Breed Manager",
            "DelPro Companion",
            "Lely Horizon",
            "SenseHub",
            "CowControl",
            "Afimilk",
            "VAS PULSE Platform",
            "Bovitas",
            "Gando",
            "Crotalia",
            "Gestgan",
            "OvinoApp",
            "EasyKeeper",
            "Stable Secretary",
            "CRIO Online",
            "EquineM",
            "Happie Horse",
            "The Equestrian App",
            "EquestFile",
            "HorseRecords",
            "HorseBills",
            "Equicty",
            "Paddock Pro",
            "Ardex Premier",
            "Prism",
            "FarmWizard",
            "Kingswood Computing",
            "Shearwell Data",
            "FlockFinder",
            "Select Sheepware",
            "Stockbook",
            "Stock-Mate",
            "HerdBoss",
            "Cattlytics",
            "CowByte",
            "BioControl",
            "Ambic",
            "AgroVision",
            "Agrinavia",
            "Farm4Trade",
            "xFarm",
            "Treo",
            "Mulligan",
            "Sum-It",
            "Land.db",
            "AgExpert",
            "FarmLogs",
            "Granular Insights",
            "Trimble Ag Software",
            "John Deere Operations Center",
            "Gatekeeper",
            "Muddy Boots",
            "Ganadero SG",
            "Control Ganadero",
            "AppBovis",
            "Ovigest",
            "Rumis",
            "Border Software",
            "FarmPlan",
            "AgriNet",
            "HerdView",
            "PastureMap",
            "MaiaGrazing",
            "CattlePro",
            "Rancher's Notebook",
            "SmartHerd",
            "Dairy Comp 305",
            "Bovicheck",
            "Gemini (Waikato Milking)",
            "GEA DairyPlan",
            "Fullwood JOZ",
            "Kerbl Welt",
            "Gallagher Animal Management",
            "Datamars Livestock",
            "Tru-Test",
            "MS Herd",
            "Tambero",
        ).map { name -> LivestockApp(name) }
    }
}
