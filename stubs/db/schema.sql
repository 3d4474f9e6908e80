-- Stand-in for the shop server's database: the tables, columns and functions that the app's SQL
-- uses, nothing else. Load it into an empty database (see create-db.sh beside this file).

CREATE TABLE agent (
    id_agent integer PRIMARY KEY,
    utilis text NOT NULL,
    motpasse text NOT NULL,
    fonct text NOT NULL DEFAULT 'o',
    niveau integer NOT NULL,
    numposte integer NOT NULL
);

CREATE TABLE basededonner (
    nom text PRIMARY KEY,
    numposte integer NOT NULL,
    messajour text NOT NULL DEFAULT ''
);

CREATE TABLE stock (
    id_sto text PRIMARY KEY,
    designation text NOT NULL
);

CREATE TABLE codebare (
    id_sto text NOT NULL REFERENCES stock,
    codebare text NOT NULL
);

-- Prices per item and price name ('Prix c' is the cash price, 'Prix 3' the instalment one).
CREATE TABLE prix_stock (
    id_sto text NOT NULL REFERENCES stock,
    nom_prix text NOT NULL,
    prix_achat integer NOT NULL,
    PRIMARY KEY (id_sto, nom_prix)
);

CREATE TABLE local (
    id_loc integer PRIMARY KEY,
    nom text NOT NULL
);

CREATE TABLE stockfinal (
    id_sto text NOT NULL REFERENCES stock,
    id_loc integer NOT NULL REFERENCES local,
    sum integer NOT NULL DEFAULT 0
);

CREATE TABLE inventaire (
    id integer PRIMARY KEY,
    nom text NOT NULL,
    dat timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP,
    numposte integer NOT NULL
);

-- id holds the database name the line was typed in.
CREATE TABLE inve_stock (
    id text NOT NULL,
    id_inv integer NOT NULL,
    id_stock text NOT NULL,
    quan integer NOT NULL,
    dat timestamp NOT NULL,
    cloud text NOT NULL DEFAULT '0'
);

CREATE TABLE reception_stock (
    id text PRIMARY KEY,
    id_agent text NOT NULL,
    dat timestamp NOT NULL,
    nom text NOT NULL DEFAULT '',
    validation text NOT NULL DEFAULT '0',
    cloud text NOT NULL DEFAULT '0'
);

CREATE TABLE reception_stock_codebare (
    id text NOT NULL,
    id_sto text NOT NULL
);

-- A serial number belongs to the category whose id is its prefix.
CREATE TABLE categorie_code_bare (
    id text PRIMARY KEY,
    categorie text NOT NULL,
    marque text NOT NULL
);

CREATE TABLE client (
    id_client integer PRIMARY KEY,
    nom text NOT NULL,
    adress text NOT NULL DEFAULT '',
    tel text NOT NULL DEFAULT '',
    date_naissance date,
    n_identiti text NOT NULL DEFAULT '',
    ncpt text NOT NULL DEFAULT '',
    definitionnational text NOT NULL DEFAULT '',
    rfidcartenat text NOT NULL DEFAULT '',
    rfidpermet text NOT NULL DEFAULT '',
    rfidpass text NOT NULL DEFAULT '',
    limitecredit integer NOT NULL DEFAULT 0,
    nbr_dossier_max integer NOT NULL DEFAULT 1,
    minumupaier integer NOT NULL DEFAULT 0,
    prelevement_vers text NOT NULL DEFAULT '',
    prelevement_fact text NOT NULL DEFAULT '',
    retard text NOT NULL DEFAULT '',
    justice text NOT NULL DEFAULT '',
    seuil numeric NOT NULL DEFAULT 0,
    n_prelevement integer NOT NULL DEFAULT 0,
    black text NOT NULL DEFAULT '',
    recuperer_dosier text NOT NULL DEFAULT 'N',
    numerique_fedalite text NOT NULL DEFAULT '0'
);

CREATE TABLE commande_vente (
    id text PRIMARY KEY,
    id_agent integer NOT NULL,
    dat timestamp NOT NULL,
    nom text NOT NULL DEFAULT '',
    validation text NOT NULL DEFAULT '0',
    mois integer NOT NULL DEFAULT 3,
    vers numeric NOT NULL DEFAULT 0,
    id_client integer NOT NULL DEFAULT 0,
    cloud text NOT NULL DEFAULT '0'
);

CREATE TABLE commande_vente_stock (
    id text NOT NULL,
    id_sto text NOT NULL,
    prix integer NOT NULL,
    qte integer NOT NULL,
    dat timestamp NOT NULL,
    cloud text NOT NULL DEFAULT '0'
);

-- An instalment contract: montant is what the client owes in all, verse what it has paid.
CREATE TABLE contrat (
    id_commande text,
    id_agent_commande integer,
    id_client integer NOT NULL,
    montant integer NOT NULL,
    verse integer NOT NULL DEFAULT 0,
    parmois integer NOT NULL
);

CREATE TABLE facture_vente (
    id_fac_ach text NOT NULL,
    id_client integer NOT NULL,
    date timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP,
    cat text NOT NULL DEFAULT '',
    suprimer text NOT NULL DEFAULT 'n'
);

-- Invoice lines: id_fac_ach is the delivery note number.
CREATE TABLE vente (
    id_fac_ach text NOT NULL,
    id_achat text NOT NULL,
    id_sto text NOT NULL REFERENCES stock,
    id_loc integer NOT NULL REFERENCES local,
    qua integer NOT NULL
);

CREATE TABLE local_confermer (
    local text NOT NULL
);

-- nserie '1' marks a line's own row, any other value a serial number delivered on it.
CREATE TABLE confermation_livrer (
    id_fac_ach text NOT NULL,
    id_achat text NOT NULL,
    id_sto text NOT NULL,
    livrer text NOT NULL DEFAULT 'n',
    datelivrer timestamp,
    id_agent_livraison integer,
    nserie text NOT NULL DEFAULT '1',
    cloud text NOT NULL DEFAULT '0'
);

-- Yearly counters of the customer requests and after-sales records.
CREATE TABLE code_demande (
    code text PRIMARY KEY,
    inc integer NOT NULL
);

CREATE TABLE demande (
    id_dem text PRIMARY KEY,
    dat timestamp NOT NULL,
    nom text NOT NULL,
    id_client text NOT NULL,
    produit text NOT NULL,
    id_sto text NOT NULL,
    tel1 text NOT NULL,
    tel2 text NOT NULL,
    remarque text NOT NULL
);

CREATE TABLE codesav (
    code text PRIMARY KEY,
    inc integer NOT NULL
);

CREATE TABLE sav (
    id_sav text PRIMARY KEY,
    dat timestamp NOT NULL,
    nom text NOT NULL,
    tel text NOT NULL,
    remarque text NOT NULL,
    validation text NOT NULL,
    dat_reparation timestamp,
    id_agent_dem integer NOT NULL
);

-- The item's price of that name.
CREATE FUNCTION prix_cash(p_id_sto text, p_nom_prix text) RETURNS TABLE (prix_achat integer)
LANGUAGE sql STABLE AS $$
    SELECT p.prix_achat FROM prix_stock p WHERE p.id_sto = p_id_sto AND p.nom_prix = p_nom_prix
$$;

-- The item's price named p_nom_prix, or its p_nom_prix_cash price where it has none.
CREATE FUNCTION prix_autre(p_id_sto text, p_nom_prix_cash text, p_nom_prix text) RETURNS TABLE (prix_achat integer)
LANGUAGE sql STABLE AS $$
    SELECT coalesce((SELECT p.prix_achat FROM prix_stock p WHERE p.id_sto = p_id_sto AND p.nom_prix = p_nom_prix),
                    (SELECT p.prix_achat FROM prix_stock p WHERE p.id_sto = p_id_sto AND p.nom_prix = p_nom_prix_cash))
$$;

-- The client's history over its contracts: open (not paid off) and finished files, what it still
-- owes and pays each month on the open ones, what it bought in all, and its credit limit.
CREATE FUNCTION hestor_client(p_id_client integer)
RETURNS TABLE (id_client integer, nbr_dossier_nonfin bigint, nbr_dossier_fin bigint, credit bigint,
               achat bigint, parmois bigint, limitecredit integer)
LANGUAGE sql STABLE AS $$
    SELECT c.id_client,
           count(t.id_client) FILTER (WHERE t.verse < t.montant),
           count(t.id_client) FILTER (WHERE t.verse >= t.montant),
           coalesce(sum(t.montant - t.verse) FILTER (WHERE t.verse < t.montant), 0),
           coalesce(sum(t.montant), 0),
           coalesce(sum(t.parmois) FILTER (WHERE t.verse < t.montant), 0),
           c.limitecredit
    FROM client c LEFT JOIN contrat t ON t.id_client = c.id_client
    WHERE c.id_client = p_id_client
    GROUP BY c.id_client, c.limitecredit
$$;
