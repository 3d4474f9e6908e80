package com.brivavan.patiencegs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        public static int black=0x7f050021;
        public static int colorAccent=0x7f050030;
        public static int colorBlack=0x7f050031;
        public static int colorPrimary=0x7f050032;
        public static int colorPrimaryDark=0x7f050033;
        public static int colorRed=0x7f050034;
        public static int gris=0x7f050063;
        public static int purple_200=0x7f0502fe;
        public static int purple_500=0x7f0502ff;
        public static int purple_700=0x7f050300;
        public static int teal_200=0x7f05030d;
        public static int teal_700=0x7f05030e;
        public static int white=0x7f050311;

        private color() {}
    }

    public static final class drawable {
        public static int baseline_assignment_turned_in_24=0x7f07007a;
        public static int baseline_assignment_turned_in_24_vert=0x7f07007b;
        public static int baseline_calendar_month_24=0x7f07007c;
        public static int baseline_delete_forever_24=0x7f07007d;
        public static int baseline_fact_check_24=0x7f07007e;
        public static int baseline_logout_24=0x7f07007f;
        public static int baseline_nfc_24_red=0x7f070080;
        public static int baseline_person_24_red=0x7f070081;
        public static int baseline_person_add_alt_24_red=0x7f070082;
        public static int baseline_production_quantity_limits_24=0x7f070083;
        public static int baseline_qr_code_scanner_24_red=0x7f070084;
        public static int baseline_refresh_24=0x7f070085;
        public static int baseline_search_24_rad=0x7f070086;
        public static int edittext_background=0x7f070094;
        public static int ic_launcher_background=0x7f07009f;
        public static int ic_launcher_foreground=0x7f0700a0;
        public static int linearborder=0x7f0700aa;
        public static int logo=0x7f0700ab;

        private drawable() {}
    }

    public static final class id {
        public static int Recherche=0x7f080007;
        public static int adresse=0x7f080049;
        public static int bar=0x7f08005b;
        public static int basse=0x7f08005e;
        public static int bon=0x7f080064;
        public static int btnretour=0x7f08006a;
        public static int button=0x7f08006b;
        public static int ccp=0x7f080071;
        public static int chmois=0x7f08007c;
        public static int client=0x7f080080;
        public static int clos=0x7f080084;
        public static int code=0x7f080086;
        public static int code_bare=0x7f080087;
        public static int commande=0x7f080089;
        public static int confermation=0x7f08008b;
        public static int confermationvert=0x7f08008c;
        public static int confermie=0x7f08008d;
        public static int credit=0x7f080099;
        public static int dat=0x7f08009e;
        public static int date=0x7f08009f;
        public static int des=0x7f0800a7;
        public static int desi=0x7f0800a8;
        public static int designation=0x7f0800ae;
        public static int fullname=0x7f0800e1;
        public static int fullname2=0x7f0800e2;
        public static int id=0x7f0800f6;
        public static int id_sto=0x7f0800f7;
        public static int inventaire=0x7f080100;
        public static int ip=0x7f080103;
        public static int juste=0x7f080108;
        public static int lin18=0x7f08010e;
        public static int lin24=0x7f08010f;
        public static int lincash=0x7f080110;
        public static int linn=0x7f080114;
        public static int mail=0x7f080118;
        public static int main=0x7f080119;
        public static int message=0x7f080133;
        public static int moi=0x7f080136;
        public static int mois12=0x7f080137;
        public static int mois18=0x7f080138;
        public static int mois20po=0x7f080139;
        public static int mois24=0x7f08013a;
        public static int mois3=0x7f08013b;
        public static int mois6=0x7f08013c;
        public static int mois9=0x7f08013d;
        public static int moiscash=0x7f08013e;
        public static int mpm=0x7f080146;
        public static int nbrmois=0x7f080166;
        public static int nclient=0x7f080167;
        public static int ne=0x7f080168;
        public static int nfc=0x7f08016c;
        public static int nidentite=0x7f08016d;
        public static int nom=0x7f080170;
        public static int nserie=0x7f080177;
        public static int num=0x7f080178;
        public static int ok=0x7f08017a;
        public static int parcache=0x7f080190;
        public static int parmois12=0x7f080195;
        public static int parmois18=0x7f080196;
        public static int parmois24=0x7f080197;
        public static int parmois3=0x7f080198;
        public static int parmois6=0x7f080199;
        public static int parmois9=0x7f08019a;
        public static int parmoiss=0x7f08019b;
        public static int pass=0x7f08019c;
        public static int personne=0x7f0801a2;
        public static int plus=0x7f0801a4;
        public static int plus100=0x7f0801a5;
        public static int plus50=0x7f0801a6;
        public static int prix=0x7f0801aa;
        public static int prixcash=0x7f0801ab;
        public static int prixfac=0x7f0801ac;
        public static int qte=0x7f0801af;
        public static int qtedemande=0x7f0801b0;
        public static int qti=0x7f0801b1;
        public static int qua=0x7f0801b2;
        public static int quaexiste=0x7f0801b3;
        public static int quanti=0x7f0801b4;
        public static int rech=0x7f0801b7;
        public static int rech20=0x7f0801b8;
        public static int reclamation=0x7f0801b9;
        public static int recyclerViewdialog=0x7f0801bb;
        public static int recycler_evenement2=0x7f0801bc;
        public static int refreche=0x7f0801bd;
        public static int scan=0x7f0801ca;
        public static int scroll_view=0x7f0801d0;
        public static int searche=0x7f0801dc;
        public static int similation=0x7f0801e6;
        public static int somme=0x7f0801ef;
        public static int somme12=0x7f0801f0;
        public static int somme18=0x7f0801f1;
        public static int somme24=0x7f0801f2;
        public static int somme3=0x7f0801f3;
        public static int somme6=0x7f0801f4;
        public static int somme9=0x7f0801f5;
        public static int sommecash=0x7f0801f6;
        public static int stock=0x7f08020a;
        public static int sup=0x7f08020f;
        public static int tel=0x7f08021f;
        public static int tel2=0x7f080220;
        public static int text=0x7f080221;
        public static int titre01=0x7f080235;
        public static int toolbar=0x7f080237;
        public static int totel=0x7f08023a;
        public static int totel12mois=0x7f08023b;
        public static int totel18mois=0x7f08023c;
        public static int totel24mois=0x7f08023d;
        public static int totel3mois=0x7f08023e;
        public static int totel6mois=0x7f08023f;
        public static int totel9mois=0x7f080240;
        public static int validation=0x7f080252;
        public static int vente=0x7f080253;
        public static int vers=0x7f080254;
        public static int vers12mois=0x7f080255;
        public static int vers18mois=0x7f080256;
        public static int vers2=0x7f080257;
        public static int vers24mois=0x7f080258;
        public static int vers3mois=0x7f080259;
        public static int vers6mois=0x7f08025a;
        public static int vers9mois=0x7f08025b;
        public static int versment=0x7f08025c;

        private id() {}
    }

    public static final class layout {
        public static int activity_choix=0x7f0b001c;
        public static int activity_choixcodebare=0x7f0b001d;
        public static int activity_choixinventaire=0x7f0b001e;
        public static int activity_choixvente=0x7f0b001f;
        public static int activity_client=0x7f0b0020;
        public static int activity_codebare=0x7f0b0021;
        public static int activity_confermation_livraison=0x7f0b0022;
        public static int activity_demmane_client=0x7f0b0023;
        public static int activity_inventaire=0x7f0b0024;
        public static int activity_main=0x7f0b0025;
        public static int activity_quantite=0x7f0b0026;
        public static int activity_reclamation=0x7f0b0027;
        public static int activity_sumilation=0x7f0b0028;
        public static int activity_vente_stock=0x7f0b0029;
        public static int activity_verifier_bondelivraisonctivity=0x7f0b002a;
        public static int dialog_confermation_nserie=0x7f0b003b;
        public static int dialog_mois_versment=0x7f0b003c;
        public static int dialog_quantite=0x7f0b003d;
        public static int item_choix_vente=0x7f0b0040;
        public static int item_client=0x7f0b0041;
        public static int item_codebare=0x7f0b0042;
        public static int item_confermation=0x7f0b0043;
        public static int item_dialog_quantite=0x7f0b0044;
        public static int item_invent=0x7f0b0045;
        public static int item_nserie=0x7f0b0046;
        public static int item_stockinvent=0x7f0b0047;
        public static int item_vente_stock=0x7f0b0048;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher=0x7f0d0000;
        public static int ic_launcher_round=0x7f0d0001;

        private mipmap() {}
    }

    public static final class string {

        private string() {}

        public static int app_name = 0x7f0f001c;
    }

    public static final class style {
        public static int Base_Theme_PATIENCEGS=0x7f100078;
        public static int Theme_PATIENCEGS=0x7f100275;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules=0x7f120000;
        public static int data_extraction_rules=0x7f120001;

        private xml() {}
    }
}
