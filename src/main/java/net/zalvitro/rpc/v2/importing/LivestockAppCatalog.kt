/*
 * Holds a fixed catalogue of livestock-management application names, each wrapped in a
 * LivestockApp. Because the constructor is private, other code reaches the catalogue only through
 * the shared instance in the companion. The livestockApps property asks the companion's private
 * factory to build the list the first time it is read, then keeps that list for all later reads.
 * The list is exposed as a read-only List.
 */
package net.zalvitro.rpc.v2.importing

/**
 * Catálogo de aplicaciones de ganado
 */
class LivestockAppCatalog private constructor() {
    /**
     * Kotlin's default lazy mode is synchronized, so the factory runs at most once even if several
     * threads read this at the same time, and every caller gets the same list.
     */
    val livestockApps: List<LivestockApp> by lazy {
        createLivestockApps()
    }

    companion object {
        /**
         * This is created when the companion object is initialised, and it is the only catalogue
         * that exists.
         */
        val instance: LivestockAppCatalog = LivestockAppCatalog()
        /**
         * The class's lazy initializer can call this even though it is private, because a class
         * can see its companion's private members.
         */
        private fun createLivestockApps(): List<LivestockApp> {
            // The list keeps the order written here, with no sorting and no removal of duplicates.
            // A name in two places would give two entries. Each string becomes one LivestockApp
            // through map, so adding an app only needs a new string.
            return listOf(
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
                "Tambero"
            ).map { name -> LivestockApp(name) }
        }
    }
}
